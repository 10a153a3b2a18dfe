/*
 * Shows match results in a dialog with two alternative tables: a five-column single-entry table
 * filled from files ending in S.txt and a seven-column pair table filled from files ending in
 * T.txt. Each line of such a file is split on '#' into one row; dsplyTable loads today's file for
 * the current event, while Download loads any file the user picks. Both tables, their Print
 * buttons and their Winner Match buttons share the same bounds, and the visibility set by the
 * loaders decides which set the user sees and which table Delete acts on. Winner Match writes the
 * shown rows back out as a new '#'-separated file under ./matchresult.
 */
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PrinterException;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.time.LocalDate;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;

public class MatchResult extends JDialog{
	
	/**
	 * The mrs_ members belong to the single-entry table and the mrt_ members to the pair table.
	 */
	DefaultTableModel mrs_model, mrt_model;
	JButton btn_sprint, btn_tprint;
	JButton btn_sWinMch, btn_tWinMch;
	JTextField ed_cutoff;
	JTable mrs_tb;
	JTable mrt_tb;
	JScrollPane mrs_jsp;
	JScrollPane mrt_jsp;
	JLabel lb_cutoff, lb_Title;
	/**
	 * Selection anchor shared by both tables' mouse handlers. It is -1 until a row is pressed and
	 * then stays at zero or above; Delete also uses it to choose between single-row and multi-row
	 * removal.
	 */
	int initRow = -1;

	public MatchResult(Window parent){
		super(parent, "Match Result", Dialog.ModalityType.MODELESS);
		setBounds(300, 100, 1000, 700);
		setLayout(null);
		Font fnt_xsm = new Font("\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd", Font.BOLD, 15);
		Font fnt_sm = new Font("\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd", Font.BOLD, 20);
		Border mr_border = BorderFactory.createLineBorder(Color.black, 1);
		JPanel p_result = new JPanel();
		p_result.setBounds(0, 0, 1000, 700);
		p_result.setBackground(Color.cyan);
		p_result.setLayout(null);
		add(p_result);
		lb_Title = new JLabel(" Load recent match results");
		lb_Title.setBounds(20, 15, 700, 30);
		lb_Title.setFont(fnt_sm); lb_Title.setBackground(Color.white);
		lb_Title.setOpaque(true); lb_Title.setBorder(mr_border);
		p_result.add(lb_Title);
		JButton btn_load = new JButton("Download");
		btn_load.setBounds(720, 15, 150, 30);
		btn_load.setFont(fnt_sm);
		p_result.add(btn_load);
		btn_sprint = new JButton("Print");
		btn_sprint.setBounds(820, 590, 150, 40);
		btn_sprint.setFont(fnt_sm);
		p_result.add(btn_sprint);
		
		btn_sprint.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				try {
					// The whole table is scaled to the page width with a "Match Result" header and
					// no footer; printer errors only reach the stack trace.
					mrs_tb.print(JTable.PrintMode.FIT_WIDTH,
							new MessageFormat("Match Result"), null) ;
				} catch (PrinterException e1) {
					e1.printStackTrace();
				}
			}
		});
		
		// Sits on exactly the same bounds as btn_sprint; the loaders make only one of the two
		// visible.
		btn_tprint = new JButton("PRINT");
		btn_tprint.setBounds(820, 590, 150, 40);
		btn_tprint.setFont(fnt_sm);
		p_result.add(btn_tprint);
		
		btn_tprint.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				try {
					mrt_tb.print(JTable.PrintMode.FIT_WIDTH,
							new MessageFormat("Match Result"), null);
				} catch (PrinterException e1) {
					e1.printStackTrace();
				}
			}
		});
		
		JButton btn_ok = new JButton("OK");
		btn_ok.setBounds(420, 590, 160, 40);
		btn_ok.setFont(fnt_sm);
		p_result.add(btn_ok);
		btn_ok.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				MainControl.mchresult = false;
				MatchResult.this.dispose();
			}
		});
		
		
		JButton btn_mrDel = new JButton("Delete");
		btn_mrDel.setBounds(650, 590, 150, 40);
		btn_mrDel.setFont(fnt_sm);
		p_result.add(btn_mrDel);
		
		
		btn_mrDel.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// Before any row has been pressed, a single selected row is removed; rows go from
				// the table that is shown.
				if(initRow == -1){
					if(mrt_jsp.isVisible()){
						int tb_idx = mrt_tb.getSelectedRow();
						if(tb_idx == -1) return;
						mrt_model.removeRow(tb_idx);
				}
					else{
					int tb_idx = mrs_tb.getSelectedRow();
					if(tb_idx == -1) return;
					mrs_model.removeRow(tb_idx);
				}
				}
				else{
					// Once an anchor exists, every selected row is removed, from the highest index
					// down, so that earlier removals do not shift indexes still waiting; selected
					// rows {1,3} remove row 3, then row 1.
					if(mrt_jsp.isVisible()){
						int[] selectedRows = mrt_tb.getSelectedRows();
						for (int i = selectedRows.length - 1; i >= 0; i--) {
							mrt_model.removeRow(selectedRows[i]);
						}
						return;
					}
						int[] selectedRows = mrs_tb.getSelectedRows();
						for (int i = selectedRows.length - 1; i >= 0; i--) {
							mrs_model.removeRow(selectedRows[i]);
						}
						return;
				}
			}
		});
		
		lb_cutoff = new JLabel("CutOff");
		lb_cutoff.setBounds(180, 590, 60, 40);
		lb_cutoff.setFont(fnt_xsm);
		p_result.add(lb_cutoff);
		ed_cutoff = new JTextField("8");
		ed_cutoff.setBounds(240, 590, 40, 40);
		ed_cutoff.setFont(fnt_sm);
		ed_cutoff.setHorizontalAlignment(SwingConstants.CENTER);
		p_result.add(ed_cutoff);
		btn_sWinMch = new JButton("Winner Match");
		btn_sWinMch.setBounds(20, 590, 150, 40);
		btn_sWinMch.setFont(fnt_xsm);
		p_result.add(btn_sWinMch);
		btn_sWinMch.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				String strTemp = String.valueOf(LocalDate.now());
				String strSub = lb_Title.getText();
				// The four characters taken from the title are those 9 to 5 places from its end; a
				// title ending "(12)S.txt" yields "(12)", giving Win<today's date>(12)S.txt. The
				// title must hold at least nine characters and the cutoff field a whole number.
				String strPath = "./matchresult/Win"+ strTemp +strSub.substring(strSub.length()-9, strSub.length()-5)+"S.txt";
				int nRow = mrs_tb.getRowCount();
				int nCutOff = Integer.parseInt(ed_cutoff.getText());
				// The cutoff is clamped to the row count: with 5 rows and a cutoff of 8, only 5
				// lines are written.
				if(nRow < nCutOff)
					nCutOff = nRow;
				
				String[] strBk = new String[nCutOff];
				try (OutputStream output = new FileOutputStream(strPath)) {
					for(int i=0; i<nCutOff; i++){
						// Rows are written in reverse order: with a cutoff of 3, rows 2, 1 and 0
						// are written in that order. The first column is followed by "#", each
						// middle column by " #", and column 4 is written as it is.
						strBk[i] = mrs_model.getValueAt(nCutOff-1-i, 0).toString().trim()+"#";
						for(int j=1; j<mrs_tb.getColumnCount()-1; j++)
							strBk[i] += mrs_model.getValueAt(nCutOff-1-i, j).toString().trim()+" #";
						strBk[i] += mrs_model.getValueAt(nCutOff-1-i, 4).toString();
						output.write((strBk[i]+"\n").getBytes());
					}
				} catch (Exception e1) {
					e1.printStackTrace();
					JOptionPane.showMessageDialog(null, "Winner Match Failure!\n" + strPath);
				}
			}
		});
		
		btn_tWinMch = new JButton("Winner Match");
		btn_tWinMch.setBounds(20, 590, 150, 40);
		btn_tWinMch.setFont(fnt_xsm);
		p_result.add(btn_tWinMch);
		btn_tWinMch.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				String strTemp = String.valueOf(LocalDate.now());
				String strSub = lb_Title.getText();
				// Uses the same naming rule as the single-entry button, ending in T.txt.
				String strPath = "./matchresult/Win"+ strTemp +strSub.substring(strSub.length()-9, strSub.length()-5)+"T.txt";
				int nRow = mrt_tb.getRowCount();
				int nOdd;
				if(nRow%2 == 1) nOdd = 1;
				else nOdd = 0;
				int j;
				String[] strBk1 = new String[7];
				String[] strBk2 = new String[7];
				try (OutputStream output = new FileOutputStream(strPath)) {
					if(nOdd == 0){
						// Rows i and i+1 form one line holding the first row's group, the pair
						// number 1+i/2, and the first two data columns of each row; rows 0 and 1
						// give pair 1, rows 2 and 3 pair 2. An empty table gives an empty file.
						for(int i=0; i<nRow; i += 2){
							for(j=0; j<7; j++){
								strBk1[j] = String.valueOf(mrt_model.getValueAt(i,j)).trim();
								strBk2[j] = String.valueOf(mrt_model.getValueAt(i+1,j)).trim();
							}
							String strBu = strBk1[0] + "#"+String.valueOf(1+(i/2)) + "#" 
								+strBk1[1] + "#" + strBk1[2] + "#" + strBk2[1] + "#" + strBk2[2] + "\n";
							output.write(strBu.getBytes());
						}
					}
					else if(nOdd == 1){
						for(int i=0; i<nRow-1; i+=2){
							for(j=0; j<7; j++){
								strBk1[j] = String.valueOf(mrt_model.getValueAt(i,j)).trim();
								strBk2[j] = String.valueOf(mrt_model.getValueAt(i+1,j)).trim();
							}
							String strBu = strBk1[0] + "#"+String.valueOf(1+(i/2)) + "#" 
								+strBk1[1] + "#" + strBk1[2] + "#" + strBk2[1] + "#" + strBk2[2] + "\n";
							output.write(strBu.getBytes());
						}
						// the unpaired last row gets placeholder opponent fields
						for(j=0; j<7; j++)
							strBk1[j] = String.valueOf(mrt_model.getValueAt(nRow-1,j)).trim();
						// With 5 rows, rows 0 to 3 form pairs 1 and 2, and row 4 becomes pair
						// 1+5/2 = 3.
						String strBu = strBk1[0] + "#"+String.valueOf(1+(nRow/2)) + "#" 
							+strBk1[1] + "#" + strBk1[2] + "#" + "Name#" + "From" + "\n";
						output.write(strBu.getBytes());
					}
				}catch(Exception e1){
					e1.printStackTrace();
					JOptionPane.showMessageDialog(null, "Winner Match Failure!\n" + strPath);
				}
			}
		});
		
		String[] mrs_header = {"Match Gr.","Ranking","Name","From","Score"};
		String[] mrt_header = {"Match Gr.","Win.Name","Win.From","Win,Score","Score","Name","From"};
		mrs_model = new DefaultTableModel(mrs_header,0);
		mrt_model = new DefaultTableModel(mrt_header,0);
		mrs_tb = new JTable(mrs_model);
		mrs_tb.setFont(fnt_sm); mrs_tb.setRowHeight(40);
		mrt_tb = new JTable(mrt_model);
		mrt_tb.setFont(fnt_sm); mrt_tb.setRowHeight(40);

		mrs_jsp = new JScrollPane(mrs_tb);
		mrs_jsp.setBounds(20, 50, 950, 530);
		mrt_jsp = new JScrollPane(mrt_tb);
		mrt_jsp.setBounds(20, 50, 950, 530);

		// Both tables stay hidden until one of the loaders picks one to show.
		mrs_jsp.setVisible(false);
		mrt_jsp.setVisible(false);
		p_result.add(mrs_jsp);
		p_result.add(mrt_jsp);
		// Although several intervals are allowed, each press or drag replaces the selection with
		// one contiguous range from initRow.
		mrs_tb.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		mrt_tb.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		mrs_tb.addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent e){
				int row = 	mrs_tb.rowAtPoint(e.getPoint());
		
				if(row != -1){
					if (!e.isShiftDown() || initRow < 0 || initRow >= mrs_tb.getRowCount()) {
						initRow = row;
					}
					// Shift-click extends from the last anchor; without shift, or with no anchor
					// in this table's rows, the anchor moves to the clicked row.
					mrs_tb.setRowSelectionInterval(initRow, row);
				}
			}
		});
		// Dragging keeps the anchor set by the press and stretches the range to the row under the
		// pointer; off any row, the selection does not change.
		mrs_tb.addMouseMotionListener(new MouseAdapter(){
			public void mouseDragged(MouseEvent e) {
				int row =mrs_tb.rowAtPoint(e.getPoint());
				if(row!=-1){
					mrs_tb.setRowSelectionInterval(initRow, row);
				}
			}
		});
		mrt_tb.addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent e){
				int row = 	mrt_tb.rowAtPoint(e.getPoint());
				
				if(row != -1){
					if (!e.isShiftDown() || initRow < 0 || initRow >= mrt_tb.getRowCount()) {
						initRow = row;
					}
					mrt_tb.setRowSelectionInterval(initRow, row);
				}
			}
		});
		mrt_tb.addMouseMotionListener(new MouseAdapter(){
			public void mouseDragged(MouseEvent e) {
				int row =mrt_tb.rowAtPoint(e.getPoint());
				if(row!=-1){
					mrt_tb.setRowSelectionInterval(initRow, row);
				}
			}
		});
		btn_load.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// The parent passed to the constructor must be a Frame for this cast.
				FileDialog fdlg = new FileDialog((Frame)parent, "Match Result",FileDialog.LOAD);
				fdlg.setDirectory(System.getProperty("user.dir")+"\\matchresult");
				fdlg.setFile("*.txt");
				fdlg.setVisible(true);
				// If the picker is cancelled, getFile returns null, so the path ends in "null",
				// the character tested below is neither S nor T, and only the title changes.
				String fPath = fdlg.getDirectory()+fdlg.getFile();
				lb_Title.setText(fPath);
				try{
					// the character before ".txt" tells which table the file belongs to
					String strTemp = fPath.substring(fPath.length()-5,fPath.length()-4);
					System.out.println(strTemp);
					if(strTemp.equals("S")){
						mrt_jsp.setVisible(false);
						mrs_jsp.setVisible(true);
						btn_tprint.setVisible(false);
						btn_sprint.setVisible(true);
						btn_sWinMch.setVisible(true);
						btn_tWinMch.setVisible(false);
						lb_cutoff.setVisible(true);
						ed_cutoff.setVisible(true);
						// The old rows are cleared before the file is opened, so a file that fails
						// to load leaves this table empty.
						mrs_model.setNumRows(0);
						int bkix = 0;
						BufferedReader inFile = new BufferedReader(new FileReader(fPath));
						String strLine = null;
						String[] strTbData = new String[8];
						while ((strLine = inFile.readLine())  != null) {
							strTbData = strLine.split("#");
							mrs_model.insertRow(bkix++, strTbData);				
						}
						inFile.close();
					}
					else if(strTemp.equals("T")){
						mrs_jsp.setVisible(false);
						mrt_jsp.setVisible(true);
						btn_sprint.setVisible(false);
						btn_tprint.setVisible(true);
						btn_sWinMch.setVisible(false);
						btn_tWinMch.setVisible(true);
						lb_cutoff.setVisible(false);
						ed_cutoff.setVisible(false);
						mrt_model.setNumRows(0);
						int bkix = 0;
						BufferedReader inFile = new BufferedReader(new FileReader(fPath));
						String strLine = null;
						String[] strTbData = new String[10];
						while ((strLine = inFile.readLine())  != null) {
							strTbData = strLine.split("#");
							mrt_model.insertRow(bkix++, strTbData);				
						}
						inFile.close();
					}
				}catch(Exception e1){
					// A missing file or a read error on either table is reported here with the
					// path that was tried.
					JOptionPane.showMessageDialog(null, "Load Failure!\n" + fPath);
				}
			}
		});
	}

	/**
	 * Shows the table for the current event and loads today's file: ./matchresult/<date>(<ed_mgr
	 * text>)S.txt when valEvt is 0, or the same name ending in T.txt when it is 1 or 2; any other
	 * value changes nothing. With ed_mgr "12" the title ends "(12)S.txt", which is the piece the
	 * Winner Match buttons read back.
	 */
	void dsplyTable(){
		String strTemp = String.valueOf(LocalDate.now());
		if(MainControl.valEvt == 0){
			mrs_jsp.setVisible(true);
			mrt_jsp.setVisible(false);
			btn_tprint.setVisible(false);
			btn_sprint.setVisible(true);
			btn_sWinMch.setVisible(true);
			btn_tWinMch.setVisible(false);
			lb_cutoff.setVisible(true);
			ed_cutoff.setVisible(true);
			String filePath = "./matchresult/" + strTemp+"("+MainControl.ed_mgr.getText()+")"+"S.txt";
			lb_Title.setText(filePath);
			try{
				int bkix = 0;
				BufferedReader inFile = new BufferedReader(new FileReader(filePath));
				String strLine = null;
				String[] strSTbData = new String[5];
				// The reader is opened before the rows are cleared, so if today's file is missing,
				// the rows already shown stay in place.
				mrs_model.setNumRows(0);
				while ((strLine = inFile.readLine()) != null) {
					strSTbData = strLine.split("#");
					mrs_model.insertRow(bkix++, strSTbData);
				}
				inFile.close();
			}catch(Exception e2){
				e2.printStackTrace();
			}
		}
		else if(MainControl.valEvt == 1||MainControl.valEvt == 2){
				mrs_jsp.setVisible(false);
				mrt_jsp.setVisible(true);
				btn_sprint.setVisible(false);
				btn_tprint.setVisible(true);
				btn_sWinMch.setVisible(false);
				btn_tWinMch.setVisible(true);
				lb_cutoff.setVisible(false);
				ed_cutoff.setVisible(false);
				String filePath = "./matchresult/" + strTemp+"("+MainControl.ed_mgr.getText()+")"+"T.txt";
				lb_Title.setText(filePath);
				try{
					int bkix = 0;
					BufferedReader inFile = new BufferedReader(new FileReader(filePath));
					String strLine = null;
					String[] strTTbData = new String[7];
					// As in the single-entry branch, clearing follows a successful open, so a
					// missing file keeps the earlier pair rows.
					mrt_model.setNumRows(0);
					while ((strLine = inFile.readLine()) != null) {
						strTTbData = strLine.split("#");
						mrt_model.insertRow(bkix++, strTTbData);
					}
					inFile.close();
				}catch(Exception e2){
					e2.printStackTrace();
				}
		}
	}
}
