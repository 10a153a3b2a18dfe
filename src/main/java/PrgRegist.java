/*
 * Shows a modal dialog where the user types a three-part registration key and, on APPLY, checks it
 * against a key list fetched by FTP. compareKeyNum first calls dnKeyFile to download the list into
 * ./temp. It copies the list line by line into a temporary file, rewriting the entry whose key
 * matches, and uploads that file back when a match was found. The first use of a NEW key also
 * writes a hidden local license file holding the key, a MAC address and the date. The dialog
 * closes after either button.
 */
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.DosFileAttributeView;
import java.time.LocalDate;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.Border;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

public class PrgRegist extends JDialog{
      
	Font fnt_xsm = new Font("Tehoma", Font.BOLD, 20);
	
	private static final long serialVersionUID = 1L;
    
	public PrgRegist(Window parent) { 		
		
		// Application-modal, so the caller's setVisible(true) blocks and no other window of the
		// program takes input until dispose runs.
		super(parent, "Program Registration",Dialog.ModalityType.APPLICATION_MODAL); 
		setSize(440,200); //size
		setLocationRelativeTo(null);  //center position
		// With no layout manager, every component is placed by setBounds; the three fields and two
		// dash labels sit in one row from x 50 to x 390.
		setLayout(null);

		Border prgt_border = BorderFactory.createLineBorder(Color.black, 1);
		
		// The fields are final so the APPLY listener below can read them.
		final JTextField ed_prgm = new JTextField();
		ed_prgm.setHorizontalAlignment(JTextField.CENTER);
		ed_prgm.setBackground(Color.white);			
		ed_prgm.setOpaque(true);
		ed_prgm.setBounds(50, 30, 100, 40);
		ed_prgm.setFont(fnt_xsm); 		
		ed_prgm.setBorder(prgt_border);
		add(ed_prgm);
		
		JLabel lb_minus1 = new JLabel("-");
		lb_minus1.setHorizontalAlignment(JLabel.CENTER);
		lb_minus1.setBounds(150, 30, 10, 40);
		lb_minus1.setFont(fnt_xsm); 		
		add(lb_minus1);
		
		final JTextField ed_nation = new JTextField();
		ed_nation.setHorizontalAlignment(JTextField.CENTER);
		ed_nation.setBackground(Color.white);			
		ed_nation.setOpaque(true);
		ed_nation.setBounds(160, 30, 100, 40);
		ed_nation.setFont(fnt_xsm); 		
		ed_nation.setBorder(prgt_border);
		add(ed_nation);
	
		JLabel lb_minus2 = new JLabel("-");
		lb_minus2.setHorizontalAlignment(JLabel.CENTER);
		lb_minus2.setBounds(260, 30, 10, 40);
		lb_minus2.setFont(fnt_xsm); 		
		add(lb_minus2);
		
		final JTextField ed_keyno = new JTextField();
		ed_keyno.setHorizontalAlignment(JTextField.CENTER);
		ed_keyno.setBackground(Color.white);			
		ed_keyno.setOpaque(true);
		ed_keyno.setBounds(270, 30, 120, 40);
		ed_keyno.setFont(fnt_xsm); 		
		ed_keyno.setBorder(prgt_border);
		add(ed_keyno);
		
		JButton btn_apply = new JButton("APPLY");
		btn_apply.setBounds(50,100,150,40);
		btn_apply.setFont(fnt_xsm); 
		add(btn_apply);
		
		btn_apply.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				String keyValue = "";				
				// The parts are trimmed, upper-cased and joined with dashes, so "ab ", "kr" and
				// "0012" become "AB-KR-0012", the form compared against the third field of each
				// key-list line.
				keyValue = ed_prgm.getText().toUpperCase().toString().trim();
				keyValue += "-" + (ed_nation.getText().toUpperCase().toString().trim());
				keyValue += "-" + (ed_keyno.getText().toUpperCase().toString().trim());
													
				// compareKeyNum does its FTP and file work on the event dispatch thread, so the
				// dialog stops repainting until it returns.
				if (!compareKeyNum(keyValue)) {
					JOptionPane.showMessageDialog(null, "Registration Failure!");
					
				}
				else
					JOptionPane.showMessageDialog(null, "Registration is successful!\n" + "Restart the program");
				
				// The dialog closes on failure too, so a retry needs a new dialog.
				dispose();
			}	
		});
		
		JButton btn_cancel = new JButton("CANCEL");
		btn_cancel.setBounds(240,100,150,40);
		btn_cancel.setFont(fnt_xsm); 
		add(btn_cancel);
		
		btn_cancel.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				dispose();
			}	
		});
	}
	
	/**
	 * Returns true when the key was found and the rewritten list reached the upload step, and
	 * false when the download fails, the key is absent or any exception occurs.
	 */
	boolean compareKeyNum(String keyNum) {

		if(!dnKeyFile()){
			System.out.println("File Download Failure!");
			return false;
		}
		
		Dimension ds = new Dimension(400,250);
        // These UIManager entries are global, so every later JOptionPane in the program uses this
        // font.
        UIManager.put("OptionPane.messageFont", fnt_xsm);
        UIManager.put("OptionPane.mininumSize", ds);
		
		String lines;
		String strDate = "";
		String strMac = "";
		try {
			
			File org1 = new File("./temp/keynum.txt"); 
	        // Every line of the original is copied here, so the uploaded file replaces the whole
	        // remote list, not just one entry.
	        File temp = new File("./temp/tempFile.txt"); // 임시 파일 저장
	                
	        BufferedReader inFile = new BufferedReader(new FileReader(org1)); 
	        BufferedWriter bw = new BufferedWriter(new FileWriter(temp)); 
		
			int nid = 0;
			String[] strDbData = new String[8];

			// copy every line to the temp file, updating the one that matches the key
			while ((lines = inFile.readLine()) != null) {
				// Fields used: 2 key, 3 status (NEW or USED), 4 date, 5 MAC, 6 use count, 7
				// carried through unchanged; a line with fewer than three fields throws and the
				// method returns false.
				strDbData = lines.split("/");							
				
				// If the key appears on several lines, each one is rewritten and nid keeps the
				// value from the last one.
				if (keyNum.equals(strDbData[2])) {
					if (strDbData[3].equals("USED")) {
						// A reused key only has its count raised, for example "3" becomes "4"; the
						// date and MAC stay as first recorded.
						int cnt = Integer.parseInt(strDbData[6]) + 1;
						lines = strDbData[0] + "/" + strDbData[1] + "/" + strDbData[2] + "/" + strDbData[3] + "/" + strDbData[4] + "/" + strDbData[5] + "/" + String.valueOf(cnt) + "/" + strDbData[7];
						nid = 1;	//"This Number has already been used!"
					}
					else if (strDbData[3].equals("NEW")) {
						LocalDate nowDate = LocalDate.now();
						strDate = String.valueOf(nowDate);
					
						strMac ="";
						// The first interface that reports a hardware address wins; if none does,
						// strMac stays empty.
						Enumeration<NetworkInterface> netInt = NetworkInterface.getNetworkInterfaces();
				        while (netInt.hasMoreElements()) {
				            NetworkInterface ni = netInt.nextElement();
				            byte[] mac = ni.getHardwareAddress();
				            if (mac != null) {
				                StringBuilder sb = new StringBuilder();
				                for (int i = 0; i < mac.length; i++) {
				                    // Each byte becomes two upper-case hex digits with dashes
				                    // between, so bytes 0x0A, 0xF1, 0x03 give "0A-F1-03".
				                    sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : ""));
				                }
				                strMac = sb.toString();
				                break;
				            }
				        }
						// The entry turns USED, gains today's date in yyyy-MM-dd form and this
						// machine's MAC, and its count restarts at 1.
						lines = strDbData[0] + "/" + strDbData[1] + "/" + strDbData[2] + "/" + "USED" + "/" + strDate + "/" + strMac + "/" + "1" + "/" + strDbData[7];
						nid = 2;		// New Number Registration
					}					
				}
				bw.write(lines);
				bw.newLine();// 줄바꿈 
			}
			
		    inFile.close();
		    bw.close();
		    
		    System.out.println(nid);
		    // Returning here skips the upload and leaves both files in ./temp.
		    if (nid == 0) {
		    	JOptionPane.showMessageDialog(null, "Invalid Number!");
		    	return false;
		    }
		    else if (nid == 1)	
		    	JOptionPane.showMessageDialog(null, "This number has already been used!");
		    else if (nid == 2) {
		    	Path path = Paths.get("./temp/licbk.txt");
		        DosFileAttributeView atb = Files.getFileAttributeView(path, DosFileAttributeView.class);
		        // The hidden flag is cleared before writing and set again after, since on Windows
		        // a writer that truncates an existing hidden file is refused.
		        atb.setHidden(false);
		        
		        FileWriter output = new FileWriter("./temp/licbk.txt");
				// Key, MAC and date separated by slashes, such as "AB-KR-0012/0A-F1-03/" followed
				// by the date.
				String strTemp = keyNum + "/" + strMac + "/" + strDate;
				output.write(strTemp);
				output.close();
				
				System.out.println(strTemp);
				
				atb.setHidden(true);
		    }
			
		    // Both outcomes upload the rewritten list, so a reuse count increase is stored
		    // remotely as well.
		    if (nid == 1 || nid == 2) {
		    	
		    	String server = "keyserver.example";
		        int port = 21;
		        String user = "ftp_user";
		        String pass = "FTP_PASSWORD";
		        String localFilePath = "./temp/tempFile.txt";
		        String remoteFile = "keynum.txt";

		        FTPClient ftp = new FTPClient();

		        ftp.connect(server, port);
		        ftp.login(user, pass);
		        
		        // Binary mode sends the file's bytes unchanged, keeping its line endings.
		        ftp.setFileType(FTP.BINARY_FILE_TYPE);

		        // upload the updated key list
		        File localFile = new File(localFilePath);
		        
		        FileInputStream fis = new FileInputStream(localFile);
		        boolean upload=ftp.storeFile(remoteFile, fis);
		        // An upload failure is only printed; the method still returns true.
		        if(upload){
		         System.out.println("Success!");
		        }
		        else{
		         System.out.println("Failure!");

		        }
		        fis.close();
		        ftp.logout();
		        ftp.disconnect();
		    }
			
			// Deleted only on this success path; earlier returns and exceptions leave both files
			// in place.
			org1.delete();
	        temp.delete();
		    
		    return true;
		    
		} catch(Exception e) {
			e.printStackTrace();
			System.out.println("OutputStream Error");
		}
		
		return false;
	}	
	
	/**
	 * Downloads the remote key list into ./temp/keynum.txt, overwriting any earlier copy; returns
	 * false after showing the server's last reply when it reports the retrieval failed.
	 */
	boolean dnKeyFile() {
		
        String server = "keyserver.example";
        int port = 21;
        String user = "ftp_user";
        String pass = "FTP_PASSWORD";
        String localFilePath = "./temp/keynum.txt";
        String remoteFile = "keynum.txt";

        FTPClient ftp = new FTPClient();
        
		try {
			ftp.connect(server, port);
			ftp.login(user, pass);
			
			// Needs the ./temp directory to exist, because FileOutputStream does not create it.
			FileOutputStream fos = new FileOutputStream(localFilePath);
			boolean success = ftp.retrieveFile(remoteFile, fos);
			fos.close();
			ftp.logout();
			ftp.disconnect();
			if (!success) {
		    	JOptionPane.showMessageDialog(null, "Check the Internet\n" + ftp.getReplyString());
				return false;
			}
	    		System.out.println("File Download Success!");
			
		} catch (SocketException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return true;
	}
}
