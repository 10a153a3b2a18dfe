/*
 * Runs the scoring console. main loads rule.txt and nation.txt into statics, clears the score
 * arrays, then builds this frame, the display scr2 and the judge link jc in that order and applies
 * the settings, so the constructor can read list_rule and strNAcr while its listeners reach scr2
 * and jc only once main has set them. The panels copy settings, players and the chosen round onto
 * the display and drive a one-second clock. scoreDisplay stores each judge's score in the static
 * [side][round][judge] arrays and builds up cells, round scores, finals and the day's result
 * files; it and scrForget share the class lock.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.Timer;

/**
 * The operator console and the program's start: settings, judge pairing, players, the match
 * clock, ranking, results and registration. Every judge's score comes in through scoreDisplay.
 */
public class MainControl extends JFrame {

	private static final long serialVersionUID = 1L;

	// display kind of each event number "1"…"6"
	static final int[] evt_kind = { 0, 1, 2, 3, 4, 4 };

	/**
	 * Set only in applySetting: valEvt is the display kind from evt_kind (0 one player, 1 and 2
	 * two players, 3 and 4 the cut slots), and valJdg and valRnd are a combo index plus one, so
	 * 1…7 judges and 1…2 rounds.
	 */
	static int valEvt, valJdg, valRnd, valTime;
	/**
	 * The chosen event's text "1"…"6"; applySetting sends it to the judges and scoreDisplay reads
	 * it, where "6" means six sides and the other cut event four.
	 */
	static String strEvtNo;
	/**
	 * Static so that resultPath, writeRank and scoreDisplay can put the group text into file names
	 * and rows.
	 */
	static JTextField ed_mgr;
	/**
	 * Each address field starts as the text "ip", which Start and applySetting take to mean the
	 * judge is not paired.
	 */
	static JTextField[] ed_jdgIp = new JTextField[7];
	static JTextField[] ed_jdgName = new JTextField[7];
	/**
	 * Result builds the MatchResult window only while this is false and then sets it, so later
	 * presses reuse the same window.
	 */
	static boolean mchresult = false;
	/**
	 * Lines of rule.txt: 0–8 fill the settings fields in order, 9 is the judge address shown and
	 * passed to JudgeConnect, and 10 is the pre-score flag "1" or "0".
	 */
	static ArrayList<String> list_rule = new ArrayList<String>();
	/**
	 * Built in main from nation.txt rows "code#acronym" with an empty entry at 0, so a nation
	 * combo index i maps to strNAcr[i] and index 0 means none.
	 */
	static String[] strNCode, strNAcr;

	/**
	 * scr2 and jc stay null until main sets them after the constructor; the listeners and
	 * applySetting use both.
	 */
	static Screen2 scr2;
	static JudgeConnect jc;

	// judges' scores by [side][round][judge], and each side's final
	static double[][][] valAcc, valPre;
	/**
	 * True where judge k has sent round r of side s, so a real zero score is told apart from a
	 * missing one.
	 */
	static boolean[][][] bScr;
	static double[] valFinal;
	/**
	 * Set the first time a side's final is reached, so the result files and winner marks happen
	 * once per side until scrForget.
	 */
	static boolean[] bFinal;

	/**
	 * cb_round is refilled by applySetting with 1…valRnd; its index picks the highlighted round
	 * and the "R" message that Start sends.
	 */
	JComboBox<String> cb_evt, cb_jdg, cb_rnd, cb_round;
	/**
	 * Each nation combo lists strNAcr, so its selected index is also the index into strNCode and
	 * strNAcr.
	 */
	JComboBox<?>[] cb_nation = new JComboBox<?>[6];
	JTextField ed_time, ed_mno, ed_cls, ed_div, ed_ttl, ed_preScr;
	JTextField[] ed_name = new JTextField[6];
	JTextField[] ed_ps = new JTextField[2];
	JCheckBox chk_preScr;
	JButton btn_apply, btn_players, btn_start, btn_stop, btn_reverse, btn_reset;
	JButton btn_ranking, btn_result, btn_register;
	JButton[] btn_pair = new JButton[7];
	JLabel lb_msg;

	Timer tm_clock;
	/**
	 * Seconds since Start; the clock raises it before each display, so the first tick shows 1.
	 */
	int nSec = 0;
	boolean bRvs = true;
	MatchResult mr;

	/**
	 * Builds four titled panels and the bottom buttons with absolute bounds; it reads list_rule
	 * entries 0 to 10 and strNAcr, which main must load first.
	 */
	MainControl() {
		super("Scoring Console");
		setBounds(0, 0, 1000, 640);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setLayout(null);
		Font fnt_xsm = new Font("Tehoma", Font.BOLD, 15);

		// settings
		JPanel p_set = new JPanel();
		p_set.setBounds(10, 10, 480, 270);
		p_set.setBorder(BorderFactory.createTitledBorder("Settings"));
		p_set.setLayout(null);
		add(p_set);

		cb_evt = new JComboBox<String>(new String[] { "1", "2", "3", "4", "5", "6" });
		// A rule value that is not exactly one of the item texts leaves the first item selected,
		// as a non-editable JComboBox ignores unknown items.
		cb_evt.setSelectedItem(list_rule.get(0));
		cb_jdg = new JComboBox<String>(new String[] { "1", "2", "3", "4", "5", "6", "7" });
		cb_jdg.setSelectedItem(list_rule.get(1));
		cb_rnd = new JComboBox<String>(new String[] { "1", "2" });
		cb_rnd.setSelectedItem(list_rule.get(2));
		ed_time = new JTextField(list_rule.get(3));
		ed_mgr = new JTextField(list_rule.get(4));
		ed_mno = new JTextField(list_rule.get(5));
		ed_cls = new JTextField(list_rule.get(6));
		ed_div = new JTextField(list_rule.get(7));
		ed_ttl = new JTextField(list_rule.get(8));
		JLabel lb_ip = new JLabel(list_rule.get(9));

		String[] str_set = { "Event", "Judges", "Rounds", "Time (s)", "Group", "Match No", "Class", "Division",
				"Title", "Judge IP" };
		JComponent[] set_ctl = { cb_evt, cb_jdg, cb_rnd, ed_time, ed_mgr, ed_mno, ed_cls, ed_div, ed_ttl, lb_ip };
		for (int i = 0; i < 10; i++) {
			JLabel lb_set = new JLabel(str_set[i]);
			// Column i/5 and row i%5 place the ten pairs in two columns 235 px apart; e.g. i = 7
			// (Division) lands in column 1, row 2, with its label at x 250, y 95.
			lb_set.setBounds(15 + 235 * (i / 5), 25 + 35 * (i % 5), 85, 30);
			lb_set.setFont(fnt_xsm);
			p_set.add(lb_set);
			set_ctl[i].setBounds(100 + 235 * (i / 5), 25 + 35 * (i % 5), 130, 30);
			set_ctl[i].setFont(fnt_xsm);
			p_set.add(set_ctl[i]);
		}

		btn_apply = new JButton("Apply");
		btn_apply.setBounds(160, 210, 160, 40);
		btn_apply.setFont(fnt_xsm);
		p_set.add(btn_apply);
		btn_apply.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				applySetting();
			}
		});

		// judges
		JPanel p_jdg = new JPanel();
		p_jdg.setBounds(500, 10, 480, 270);
		p_jdg.setBorder(BorderFactory.createTitledBorder("Judges"));
		p_jdg.setLayout(null);
		add(p_jdg);

		for (int i = 0; i < 7; i++) {
			// A final copy of i, because the listener runs later and needs this row's judge index.
			final int jno = i;
			JLabel lb_jdg = new JLabel("J" + String.valueOf(i + 1));
			lb_jdg.setBounds(15, 25 + 34 * i, 40, 30);
			lb_jdg.setFont(fnt_xsm);
			p_jdg.add(lb_jdg);

			// The read-only field holds the unpaired marker "ip" that Start and applySetting test
			// for.
			ed_jdgIp[i] = new JTextField("ip");
			ed_jdgIp[i].setBounds(55, 25 + 34 * i, 150, 30);
			ed_jdgIp[i].setFont(fnt_xsm);
			ed_jdgIp[i].setEditable(false);
			p_jdg.add(ed_jdgIp[i]);

			ed_jdgName[i] = new JTextField();
			ed_jdgName[i].setBounds(210, 25 + 34 * i, 150, 30);
			ed_jdgName[i].setFont(fnt_xsm);
			ed_jdgName[i].setEditable(false);
			p_jdg.add(ed_jdgName[i]);

			btn_pair[i] = new JButton("Pair");
			btn_pair[i].setBounds(370, 25 + 34 * i, 95, 30);
			btn_pair[i].setFont(fnt_xsm);
			p_jdg.add(btn_pair[i]);
			btn_pair[i].addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jc.jdgPairing(jno);
				}
			});
		}

		// players: row 1 is the one player or Chung, row 2 Hong, rows 1–6 the cut slots
		JPanel p_ply = new JPanel();
		p_ply.setBounds(10, 290, 480, 300);
		p_ply.setBorder(BorderFactory.createTitledBorder("Players"));
		p_ply.setLayout(null);
		add(p_ply);

		for (int i = 0; i < 6; i++) {
			JLabel lb_no = new JLabel(String.valueOf(i + 1));
			lb_no.setBounds(15, 25 + 30 * i, 30, 28);
			lb_no.setFont(fnt_xsm);
			p_ply.add(lb_no);

			ed_name[i] = new JTextField();
			ed_name[i].setBounds(45, 25 + 30 * i, 260, 28);
			ed_name[i].setFont(fnt_xsm);
			p_ply.add(ed_name[i]);

			cb_nation[i] = new JComboBox<String>(strNAcr);
			cb_nation[i].setBounds(315, 25 + 30 * i, 150, 28);
			cb_nation[i].setFont(fnt_xsm);
			p_ply.add(cb_nation[i]);
		}

		chk_preScr = new JCheckBox("Pre-Score");
		chk_preScr.setBounds(15, 210, 120, 30);
		chk_preScr.setFont(fnt_xsm);
		chk_preScr.setSelected(list_rule.get(10).equals("1"));
		p_ply.add(chk_preScr);
		chk_preScr.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Keeps rule index 10 in step with the box before initScreen(2) lays out the
				// display again.
				list_rule.set(10, chk_preScr.isSelected() ? "1" : "0");
				scr2.initScreen(2);
			}
		});

		ed_preScr = new JTextField("0.000");
		ed_preScr.setBounds(140, 210, 80, 30);
		ed_preScr.setFont(fnt_xsm);
		p_ply.add(ed_preScr);

		// names of the two rounds' forms
		for (int i = 0; i < 2; i++) {
			ed_ps[i] = new JTextField();
			ed_ps[i].setBounds(230 + 120 * i, 210, 115, 30);
			ed_ps[i].setFont(fnt_xsm);
			ed_ps[i].setToolTipText("Form of round " + String.valueOf(i + 1));
			p_ply.add(ed_ps[i]);
		}

		btn_players = new JButton("Players");
		btn_players.setBounds(160, 250, 160, 40);
		btn_players.setFont(fnt_xsm);
		p_ply.add(btn_players);
		btn_players.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// What is copied follows the display kind: kind 0 takes row 1 and the pre-score,
				// kinds 1 and 2 take rows 1 and 2 as the two sides, and every other kind takes all
				// six rows; the form names are copied in each case.
				if (valEvt == 0) {
					scr2.lb_sglName.setText(ed_name[0].getText());
					scr2.displayFlag(1, cb_nation[0].getSelectedIndex());
					scr2.lb_valPreScr.setText(ed_preScr.getText());
				} else if (valEvt == 1 || valEvt == 2) {
					scr2.lb_cName.setText(ed_name[0].getText());
					scr2.lb_hName.setText(ed_name[1].getText());
					scr2.displayFlag(1, cb_nation[0].getSelectedIndex());
					scr2.displayFlag(2, cb_nation[1].getSelectedIndex());
				} else {
					for (int i = 0; i < 6; i++) {
						scr2.lb_scrCutName[i].setText(ed_name[i].getText());
						// The cut slots get the acronym as text, while the other kinds go through
						// displayFlag with the raw nation index.
						scr2.lb_scrCutFrom[i].setText(strNAcr[cb_nation[i].getSelectedIndex()]);
					}
				}
				scr2.lb_ps[0].setText(ed_ps[0].getText());
				scr2.lb_ps[1].setText(ed_ps[1].getText());
			}
		});

		// match
		JPanel p_mch = new JPanel();
		p_mch.setBounds(500, 290, 480, 140);
		p_mch.setBorder(BorderFactory.createTitledBorder("Match"));
		p_mch.setLayout(null);
		add(p_mch);

		JLabel lb_round = new JLabel("Round");
		lb_round.setBounds(15, 30, 60, 40);
		lb_round.setFont(fnt_xsm);
		p_mch.add(lb_round);

		cb_round = new JComboBox<String>();
		cb_round.setBounds(75, 30, 60, 40);
		cb_round.setFont(fnt_xsm);
		p_mch.add(cb_round);
		cb_round.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int r = cb_round.getSelectedIndex();
				// The index is -1 while the box is empty, as when applySetting clears it before
				// refilling.
				if (r < 0)
					return;
				for (int i = 0; i < 2; i++) {
					// The chosen round's label and form name turn yellow and the other of the two
					// turns white.
					Color clr = (i == r) ? Color.yellow : Color.white;
					scr2.lb_rnd[i].setForeground(clr);
					scr2.lb_ps[i].setForeground(clr);
				}
			}
		});

		// the clock counts seconds from Start
		tm_clock = new Timer(1000, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The Swing timer fires every 1000 ms on the event thread; nSec is raised first,
				// so the display shows whole seconds counting from 1.
				scr2.timeDisplay(++nSec);
			}
		});

		btn_start = new JButton("Start");
		btn_start.setBounds(150, 30, 150, 40);
		btn_start.setFont(fnt_xsm);
		p_mch.add(btn_start);
		btn_start.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				boolean bPair = true;
				// Only the first valJdg judges must be paired; the unused rows are not checked.
				for (int i = 0; i < valJdg; i++)
					if (ed_jdgIp[i].getText().equals("ip"))
						bPair = false;
				// The round goes out as "R" plus its 1-based number, so index 0 sends "R1"; if any
				// needed judge is unpaired, nothing is sent.
				if (bPair)
					jc.sendToAll("R" + String.valueOf(cb_round.getSelectedIndex() + 1));
				else
					lb_msg.setText("Not every judge is paired: the round was not sent");
				// The clock restarts from zero whether or not the round was sent.
				nSec = 0;
				scr2.timeDisplay(0);
				tm_clock.restart();
			}
		});

		btn_stop = new JButton("Stop");
		btn_stop.setBounds(310, 30, 150, 40);
		btn_stop.setFont(fnt_xsm);
		p_mch.add(btn_stop);
		btn_stop.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Stopping leaves nSec and the shown time as they are; the next Start begins at
				// zero again.
				tm_clock.stop();
			}
		});

		btn_reverse = new JButton("Reverse");
		btn_reverse.setBounds(150, 80, 150, 40);
		btn_reverse.setFont(fnt_xsm);
		p_mch.add(btn_reverse);
		btn_reverse.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				bRvs = !bRvs;
				scr2.rvsScreen(bRvs);
			}
		});

		btn_reset = new JButton("Reset");
		btn_reset.setBounds(310, 80, 150, 40);
		btn_reset.setFont(fnt_xsm);
		p_mch.add(btn_reset);
		btn_reset.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Stops and zeroes the clock, clears the display and goes back to round 1. It then
				// replaces all the score arrays, which also clears every bFinal, so new finals
				// write results again.
				tm_clock.stop();
				nSec = 0;
				scr2.timeDisplay(0);
				scr2.scrReset();
				if (cb_round.getItemCount() > 0)
					cb_round.setSelectedIndex(0);
				scrForget();
			}
		});

		// ranking, results and registration
		btn_ranking = new JButton("Ranking");
		btn_ranking.setBounds(500, 445, 150, 40);
		btn_ranking.setFont(fnt_xsm);
		add(btn_ranking);
		btn_ranking.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// S rows are group#rank#name#from#score; the display takes rank#name#from#score
				ArrayList<String> list_rk = new ArrayList<String>();
				// readResult yields no rows for a missing file, so a day with no results shows the
				// message instead.
				for (String strLine : readResult("S"))
					list_rk.add(strLine.substring(strLine.indexOf('#') + 1));
				if (list_rk.isEmpty())
					lb_msg.setText("No ranking yet for group " + ed_mgr.getText());
				else
					scr2.scrRanking(list_rk);
			}
		});

		btn_result = new JButton("Result");
		btn_result.setBounds(660, 445, 150, 40);
		btn_result.setFont(fnt_xsm);
		add(btn_result);
		btn_result.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The window is built only once; each press reloads its table with dsplyTable
				// before showing it.
				if (!mchresult) {
					mr = new MatchResult(MainControl.this);
					mchresult = true;
				}
				mr.dsplyTable();
				mr.setVisible(true);
			}
		});

		btn_register = new JButton("Register");
		btn_register.setBounds(820, 445, 150, 40);
		btn_register.setFont(fnt_xsm);
		add(btn_register);
		btn_register.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new PrgRegist(MainControl.this).setVisible(true);
			}
		});

		lb_msg = new JLabel("");
		lb_msg.setBounds(500, 500, 480, 30);
		lb_msg.setFont(fnt_xsm);
		add(lb_msg);
	}

	/**
	 * Takes the settings into the statics and the head bar, lays out the display again and tells
	 * the paired judges the event.
	 */
	void applySetting() {
		// parseInt throws on a time that is not a number; because nothing else has been assigned
		// yet, every other setting and the display stay unchanged.
		valTime = Integer.parseInt(ed_time.getText().trim());
		strEvtNo = cb_evt.getSelectedItem().toString();
		// Maps the event index to a display kind; e.g. event "5" at index 4 gives kind 4, the same
		// kind as "6".
		valEvt = evt_kind[cb_evt.getSelectedIndex()];
		valJdg = cb_jdg.getSelectedIndex() + 1;
		valRnd = cb_rnd.getSelectedIndex() + 1;

		scr2.lb_mgr.setText(ed_mgr.getText());
		scr2.lb_mno.setText(ed_mno.getText());
		scr2.lb_cls.setText(ed_cls.getText());
		scr2.lb_div.setText(ed_div.getText());
		scr2.lb_ttl.setText(ed_ttl.getText());

		// The round choices are rebuilt to match valRnd, and adding the first item to the empty
		// box selects it.
		cb_round.removeAllItems();
		for (int r = 1; r <= valRnd; r++)
			cb_round.addItem(String.valueOf(r));

		scr2.initScreen(1);
		// Every paired row of the seven gets the message, not only the first valJdg. i + "1" joins
		// strings, so judge 0 with event "2" receives "012".
		for (int i = 0; i < 7; i++)
			if (!ed_jdgIp[i].getText().equals("ip"))
				jc.scrChange(i, i + "1" + strEvtNo);
	}

	// today's result file of the group, "S" ranking or "T" two players
	static String resultPath(String strKind) {
		// The name is today's ISO date, then the group in brackets, then the kind; e.g. group C1
		// and kind S give a name ending in "(C1)S.txt". A new date starts new files.
		return "./matchresult/" + LocalDate.now() + "(" + ed_mgr.getText() + ")" + strKind + ".txt";
	}

	/**
	 * Any read failure, a missing file included, yields an empty list, so callers treat no file as
	 * no rows.
	 */
	static List<String> readResult(String strKind) {
		try {
			return Files.readAllLines(Paths.get(resultPath(strKind)));
		} catch (IOException e) {
			return new ArrayList<String>();
		}
	}

	/**
	 * Fresh zeroed arrays sized for at most 6 sides, 2 rounds and 7 judges. Holding the class lock
	 * keeps scoreDisplay from storing into a set while it is being replaced.
	 */
	static synchronized void scrForget() {
		valAcc = new double[6][2][7];
		valPre = new double[6][2][7];
		bScr = new boolean[6][2][7];
		valFinal = new double[6];
		bFinal = new boolean[6];
	}

	// the judge cells of side s (0-based), or null where the display has none
	static JLabel[][] jdgCells(int s) {
		// The one-player grid is returned for any side, because that display has a single side;
		// the cut kinds get null, so they show no judge cells and no red marks.
		if (valEvt == 0)
			return scr2.lb_sglScr;
		if (valEvt == 1 || valEvt == 2)
			return (s == 0) ? scr2.lb_scrScr1 : scr2.lb_scrScr2;
		return null;
	}

	static boolean rndDone(int s, int r) {
		// A round is done once each of the first valJdg judges has sent it; rows beyond valJdg are
		// not checked.
		for (int k = 0; k < valJdg; k++)
			if (!bScr[s][r][k])
				return false;
		return true;
	}

	/**
	 * Mean accuracy and presentation of round r of side s; with 5 or more judges the highest and
	 * the lowest of each are left out and their cells turn red.
	 */
	static double[] rndMean(int s, int r) {
		JLabel[][] lb_scr = jdgCells(s);
		double[] valMean = new double[2];
		for (int c = 0; c < 2; c++) {
			double[] val = (c == 0) ? valAcc[s][r] : valPre[s][r];
			// hi and lo keep the first judge that holds the highest and the lowest value, because
			// only strict comparisons move them.
			int hi = 0, lo = 0, n = valJdg;
			double sum = 0;
			for (int k = 0; k < valJdg; k++) {
				sum += val[k];
				if (val[k] > val[hi])
					hi = k;
				if (val[k] < val[lo])
					lo = k;
			}
			// Example with five judges and accuracy 3.0, 3.2, 3.4, 2.6, 3.8: hi is judge 4 and lo
			// is judge 3, so the mean is (16.0 − 3.8 − 2.6) / 3 = 3.2. Below five judges the plain
			// mean is used.
			if (valJdg >= 5) {
				// all equal: still two different judges are left out
				if (hi == lo)
					lo = 1;
				sum -= val[hi] + val[lo];
				n -= 2;
				if (lb_scr != null) {
					// Column 2*r + c: round 1 uses columns 0 and 1 and round 2 uses columns 2 and
					// 3. The red is never set back here, and each call marks the same cells again.
					lb_scr[hi][2 * r + c].setForeground(new Color(203, 73, 77));
					lb_scr[lo][2 * r + c].setForeground(new Color(203, 73, 77));
				}
			}
			// n is valJdg, or valJdg − 2 with five or more judges, so it is never zero for 1…7
			// judges.
			valMean[c] = sum / n;
		}
		return valMean;
	}

	/**
	 * One judge's score "j#s#r#a#p": judge index, side 1…6, round, accuracy, presentation. Fills
	 * the judge's cells, then the round score once every judge has sent the round, then the final
	 * and the day's result files once the side has every round.
	 */
	static synchronized void scoreDisplay(String strScr) {
		int j, s, r;
		double a, p;
		// The sides allowed by the kind: 1 for one player, 2 for the two-player kinds, 6 for event
		// "6" and 4 for the other cut events.
		int nSide = (valEvt == 0) ? 1 : (valEvt < 3) ? 2 : strEvtNo.equals("6") ? 6 : 4;
		try {
			// The judge index is 0-based while side and round arrive 1-based; e.g. "0#2#1#3.5#5.5"
			// is judge 0, side index 1, round index 0.
			String[] str = strScr.split("#");
			j = Integer.parseInt(str[0]);
			s = Integer.parseInt(str[1]) - 1;
			r = Integer.parseInt(str[2]) - 1;
			a = Double.parseDouble(str[3]);
			p = Double.parseDouble(str[4]);
			// This check runs after parsing, so a sixth field or an out-of-range index ends in the
			// same catch as a bad number or a missing field. An ignored score changes nothing.
			if (str.length != 5 || j < 0 || j >= valJdg || s < 0 || s >= nSide || r < 0 || r >= valRnd)
				throw new IllegalArgumentException();
		} catch (Exception e) {
			System.out.println("Score ignored: " + strScr);
			return;
		}
		// A second score from the same judge for the same side and round overwrites the first.
		valAcc[s][r][j] = a;
		valPre[s][r][j] = p;
		bScr[s][r][j] = true;

		JLabel[][] lb_scr = jdgCells(s);
		if (lb_scr != null) {
			// Column 4 is this judge's total over the rounds it has sent; e.g. 3.5 + 5.5 shows
			// 9.0.
			double sum = 0;
			for (int k = 0; k < valRnd; k++)
				if (bScr[s][k][j])
					sum += valAcc[s][k][j] + valPre[s][k][j];
			lb_scr[j][2 * r].setText(String.format("%.1f", a));
			lb_scr[j][2 * r + 1].setText(String.format("%.1f", p));
			lb_scr[j][4].setText(String.format("%.1f", sum));
		}
		// Nothing more happens until each judge has sent this round.
		if (!rndDone(s, r))
			return;

		double[] valMean = rndMean(s, r);
		// The round score is mean accuracy plus mean presentation, to three decimals; the cut
		// kinds show none.
		String strRnd = String.format("%.3f", valMean[0] + valMean[1]);
		if (valEvt == 0)
			((r == 0) ? scr2.lb_sglavg1 : scr2.lb_sglavg2).setText(strRnd);
		else if (valEvt < 3)
			((r == 0) ? scr2.lb_avg1 : scr2.lb_avg2)[s].setText(strRnd);

		// the final: mean of the round scores
		double fAcc = 0, fPre = 0, sum = 0;
		// Returns early while any round is still open, so with two rounds the final appears only
		// after both. fAcc and fPre average the round means, and sum adds every judge's raw
		// scores.
		for (int k = 0; k < valRnd; k++) {
			if (!rndDone(s, k))
				return;
			valMean = rndMean(s, k);
			fAcc += valMean[0] / valRnd;
			fPre += valMean[1] / valRnd;
			for (int i = 0; i < valJdg; i++)
				sum += valAcc[s][k][i] + valPre[s][k][i];
		}
		// Example: round means 3.2/5.2 and 3.0/5.0 give fAcc 3.1, fPre 5.1 and a final of 8.200.
		valFinal[s] = fAcc + fPre;
		String strFinal = String.format("%.3f", valFinal[s]);
		if (valEvt == 0) {
			scr2.lb_sglAvg.setText(strFinal);
			scr2.lb_sglWcScr[0].setText(String.format("%.3f", fAcc));
			scr2.lb_sglWcScr[1].setText(String.format("%.3f", fPre));
			scr2.lb_sglSum.setText(String.format("%.1f", sum));
		} else if (valEvt < 3) {
			scr2.lb_avgSum[s].setText(strFinal);
			scr2.lb_wcScr[2 * s].setText(String.format("%.3f", fAcc));
			scr2.lb_wcScr[2 * s + 1].setText(String.format("%.3f", fPre));
			scr2.lb_sSum[s].setText(String.format("%.1f", sum));
		} else
			scr2.lb_scrCutResult[s].setText(String.format("%.2f", valFinal[s]));

		// the result files and the winners, once a side is final
		if (bFinal[s])
			return;
		// Marked before writing, so later scores for a finished side still update the display but
		// write no results again until scrForget.
		bFinal[s] = true;
		// The name and nation are read back from the display, so Players must have been pressed
		// for them to be current.
		if (valEvt == 0)
			writeRank(scr2.lb_sglName.getText(), scr2.lb_sglFrom.getText(), strFinal);
		else if ((valEvt == 1 || valEvt == 2) && bFinal[0] && bFinal[1] && valFinal[0] != valFinal[1]) {
			// This runs only when both sides are final and their finals differ; a tie writes no
			// row and shows no winner. The row is group#winner#from#winner's final#loser's
			// final#loser#from, appended to today's T file, which is created if missing.
			int w = (valFinal[0] > valFinal[1]) ? 0 : 1;
			(w == 0 ? scr2.lb_cwin : scr2.lb_hwin).setVisible(true);
			String[] strName = { scr2.lb_cName.getText(), scr2.lb_hName.getText() };
			String[] strFrom = { scr2.lb_cFrom.getText(), scr2.lb_hFrom.getText() };
			String strRow = ed_mgr.getText() + "#" + strName[w] + "#" + strFrom[w] + "#"
					+ String.format("%.3f", valFinal[w]) + "#" + String.format("%.3f", valFinal[1 - w]) + "#"
					+ strName[1 - w] + "#" + strFrom[1 - w];
			try {
				Files.write(Paths.get(resultPath("T")), Arrays.asList(strRow), StandardOpenOption.CREATE,
						StandardOpenOption.APPEND);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (valEvt == 3 && bFinal[0] && bFinal[1] && bFinal[2] && bFinal[3]) {
			// Kind 3 only: once all four sides are final, the indexes are sorted by final from
			// high to low, and this stable sort keeps side order on ties. The best three get the
			// rank images; e.g. finals 7.5, 8.5, 6.5, 8.0 give sides 1, 3, 0.
			Integer[] idx = { 0, 1, 2, 3 };
			Arrays.sort(idx, (x, y) -> Double.compare(valFinal[y], valFinal[x]));
			ImageIcon[] img_rank = { scr2.img_rank1, scr2.img_rank2, scr2.img_rank3 };
			for (int k = 0; k < 3; k++)
				scr2.lb_scrRank[idx[k]].setIcon(img_rank[k]);
		}
	}

	// adds one player to today's S file, sorted by score high to low and ranked again
	static void writeRank(String strName, String strFrom, String strFinal) {
		// Old rows keep only their group, name, nation and score. Every rank, the new row's empty
		// one included, is renumbered after sorting on field 4 from high to low, and the whole
		// file is rewritten. E.g. with Park 7.900 on file, adding Lee 8.200 gives Lee rank 1 and
		// Park rank 2.
		ArrayList<String[]> list_row = new ArrayList<String[]>();
		for (String strLine : readResult("S"))
			list_row.add(strLine.split("#"));
		list_row.add(new String[] { ed_mgr.getText(), "", strName, strFrom, strFinal });
		list_row.sort((x, y) -> Double.compare(Double.parseDouble(y[4]), Double.parseDouble(x[4])));
		ArrayList<String> list_out = new ArrayList<String>();
		for (int i = 0; i < list_row.size(); i++) {
			String[] str = list_row.get(i);
			list_out.add(str[0] + "#" + String.valueOf(i + 1) + "#" + str[2] + "#" + str[3] + "#" + str[4]);
		}
		try {
			Files.write(Paths.get(resultPath("S")), list_out);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * An IOException leaves main when rule.txt or nation.txt can't be read.
	 */
	public static void main(String[] args) throws IOException {
		list_rule = new ArrayList<String>(Files.readAllLines(Paths.get("rule.txt")));
		List<String> list_nation = Files.readAllLines(Paths.get("nation.txt"));
		strNCode = new String[list_nation.size() + 1];
		strNAcr = new String[list_nation.size() + 1];
		strNCode[0] = "";
		strNAcr[0] = "";
		for (int i = 0; i < list_nation.size(); i++) {
			String[] str = list_nation.get(i).split("#");
			strNCode[i + 1] = str[0];
			strNAcr[i + 1] = str[1];
		}
		new File("./matchresult").mkdirs();
		new File("./temp").mkdirs();
		// The score arrays must exist before any score can arrive.
		scrForget();

		MainControl frm = new MainControl();
		scr2 = new Screen2();
		jc = new JudgeConnect(list_rule.get(9));
		// Runs only after scr2 and jc exist, because applySetting writes to the display and sends
		// messages to paired judges.
		frm.applySetting();
		frm.setVisible(true);
	}
}
