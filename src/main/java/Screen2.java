/*
 * Builds and updates a borderless scoreboard window sized to the second screen device. It has a
 * head bar, a tail bar and content panels sharing the band between them, and initScreen chooses
 * which of those panels show. The constructor creates every label, with positions given as
 * percentages of the second screen's width and height. initScreen then picks the visible panel,
 * the judge rows and the one- or two-round columns from static settings in MainControl. It must
 * run before a panel is shown, because it sets bounds the constructor leaves unset. The other
 * methods write into the same shared labels: displayFlag and timeDisplay set single items,
 * rvsScreen swaps the two side panels, scrRanking pages a ranking list with Swing timers, and
 * scrReset restores starting texts and colors.
 */
import java.awt.Color;
import java.awt.DisplayMode;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.Border;

/**
 * All visible content is added to the JFrame named fr that the constructor creates. The fields
 * below keep references to its labels and panels so the later methods can change them.
 */
public class Screen2 extends JFrame {

	/**
	 * Field initializers run before the constructor body, so device is already filled when the
	 * constructor checks its length.
	 */
	GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
	GraphicsDevice[] device = ge.getScreenDevices();
	/**
	 * Index 0 holds the first device's size and index 1 the second device's size; the window is
	 * built from index 1.
	 */
	int[] wd = new int[2];
	int[] ht = new int[2];

	/**
	 * Copies of the second device's width and height. Every bound and font size in this class is
	 * derived from them, and both stay 0 unless at least two screen devices exist.
	 */
	int width, height;

	// ranking display
	int rk_idx = -1; // ranking index
	/**
	 * Both stay null until the first scrRanking call and are assigned together there, so a
	 * non-null rk_timer means rk_end is set as well.
	 */
	Timer rk_timer, rk_end; // page and end timers of the last scrRanking call

	JLabel lb_mgr, lb_mno, match_time, lb_cls, lb_div, lb_ttl;
	JLabel lb_cFlag, lb_hFlag, lb_cFrom, lb_cName, lb_hFrom, lb_hName;
	JLabel lb_cwin, lb_hwin;
	JLabel lb_crnd1, lb_crnd2, lb_hrnd1, lb_hrnd2;
	JLabel lb_ctotal, lb_htotal;

	JPanel p_main, p_plyer1, p_plyer2;
	JPanel p_cJdgScr, p_hJdgScr, p_rank, p_sglScore;

	/**
	 * Judge arrays get seven rows each, the cut arrays six slots and lb_scrRank four, as sized in
	 * the constructor.
	 */
	JLabel[] lb_scrJdg1, lb_scrJdg2, lb_scrCutName;
	JLabel[] lb_scrCutFrom, lb_scrCutResult, lb_scrRank;
	JLabel[] lb_sglJdg;
	/**
	 * In each score grid, columns 0 and 1 belong to the first round, columns 2 and 3 to the
	 * second, and column 4 holds the total. lb_ranking has eight rows of four cells: rank, two
	 * text cells, then the total.
	 */
	JLabel[][] lb_scrScr1, lb_scrScr2, lb_ranking;
	JLabel[][] lb_sglScr;


	JLabel[] lb_rnd, lb_ps;
	JLabel[] lb_avgSum, lb_sSum, lb_avg1, lb_avg2;
	JLabel[] lb_wcScr;
	JLabel[] lb_sRnd1, lb_sRnd2;

	JLabel[] lb_sglWcScr;
	JLabel lb_strPreScr, lb_valPreScr;
	JLabel lb_sglAvg, lb_sglSum, lb_sglavg1, lb_sglavg2;
	JLabel lb_sglRnd1, lb_sglRnd2;
	JLabel lb_sglJrnd1, lb_sglJrnd2, lb_sglJtotal;
	JLabel lb_sglFrom, lb_sglName, lb_sglFlag;
	JLabel lb_sglEmpty;
	
	/**
	 * A single border instance is reused by many labels, which is possible because a Swing Border
	 * only paints and keeps no per-component state.
	 */
	Border scr_border = BorderFactory.createLineBorder(new Color(227, 232, 246), 1);

	// fonts scaled to the screen height
	Font fnt_xbig, fnt_big, fnt_sbig, fnt_mid;
	/**
	 * Font sizes are fixed fractions of the screen height, computed with integer division in the
	 * constructor.
	 */
	Font fnt_scrbig;

	/**
	 * These paths are relative to the process working directory, as are the other image paths
	 * below. ImageIcon does not throw when a file is missing; the icon simply has no usable image.
	 */
	ImageIcon img_rank1 = new ImageIcon("./images/1stimg.png");
	ImageIcon img_rank2 = new ImageIcon("./images/2ndimg.png");
	ImageIcon img_rank3 = new ImageIcon("./images/3rdimg.png");

	/**
	 * Creates the frame and every panel and label in one pass. Several bounds are left unset here
	 * and are filled in later by initScreen.
	 */
	Screen2() {

		if (device.length >= 2) {
			// Only the first device's width is used afterwards, as the frame's x offset. It comes
			// from the current display mode, while the second device's size comes from its
			// configuration bounds.
			DisplayMode fdm = device[0].getDisplayMode();

			wd[0] = fdm.getWidth();
			ht[0] = fdm.getHeight();

			wd[1] = device[1].getDefaultConfiguration().getBounds().width;
			ht[1] = device[1].getDefaultConfiguration().getBounds().height;
			width = wd[1];
			height = ht[1];
		}

		// Worked sizes for a 1080-pixel height: fnt_mid 54, fnt_sbig 75, fnt_big 97, fnt_xbig 216
		// and fnt_scrbig 270, because 7560/100 and 9720/100 truncate.
		fnt_mid = new Font("Tehoma", Font.BOLD, height * 5 / 100);
		fnt_xbig = new Font("Tehoma", Font.BOLD, height * 20 / 100);
		fnt_sbig = new Font("Tehoma", Font.BOLD, height * 7 / 100);
		fnt_big = new Font("Tehoma", Font.BOLD, height * 9 / 100);
		fnt_scrbig = new Font("Tehoma", Font.BOLD, height * 25 / 100);
		
		// Local icons that the anonymous panels below capture and draw stretched to their own size
		// on every repaint.
		ImageIcon img_cbg = new ImageIcon("./images/c_bg.png");
		ImageIcon img_hbg = new ImageIcon("./images/h_bg.png");
		ImageIcon img_head = new ImageIcon("./images/bar_bg1.png");
		ImageIcon img_tail = new ImageIcon("./images/bar_bg2.png");
		ImageIcon img_p4 = new ImageIcon("./images/p4_bg.png");

		JFrame fr = new JFrame("Screen");
		fr.setUndecorated(true);
		// The x offset equals the first device's width, so the frame begins where a first screen
		// of that width ends when the second screen sits to its right. For example, with 1920 it
		// starts at x=1920 and takes the second screen's full size.
		fr.setBounds(wd[0], 0, wd[1], ht[1]);
		fr.getContentPane().setBackground(new Color(244, 243, 250));
		// With a null layout nothing is positioned automatically. A child needs setBounds to get a
		// size, and until it has one it takes no space and does not show.
		fr.setLayout(null);
		fr.setVisible(true);

		JPanel p_head = new JPanel() {
			private static final long serialVersionUID = 1L;

			// super.paintComponent paints the panel background first, and the image is then drawn
			// over it, scaled to the current panel size.
			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				Image bgimg = img_head.getImage();
				g.drawImage(bgimg, 0, 0, getWidth(), getHeight(), this);
			}
		};
		// The head bar takes the top 12% of the height. Content panels start at 12% and span 81%,
		// and the tail bar starts at 93%, so the three bands together cover the full height.
		p_head.setBounds(0, 0, width, height * 12 / 100);
		p_head.setLayout(null);
		fr.add(p_head);

		// head bar
		lb_mgr = new JLabel("C1");
		lb_mgr.setFont(fnt_sbig);
		lb_mgr.setHorizontalAlignment(SwingConstants.CENTER);
		// lb_mgr and lb_mno share the rightmost 8% of the head bar, with lb_mgr in the upper half
		// and lb_mno in the lower half. For a width of 1920, x = 92*1920/100 = 1766 and the width
		// is 153.
		lb_mgr.setBounds(92 * width / 100, 0, width * 8 / 100, height * 6 / 100);
		lb_mgr.setForeground(new Color(37, 64, 100));
		p_head.add(lb_mgr);

		lb_mno = new JLabel("1");
		lb_mno.setFont(fnt_sbig);
		lb_mno.setHorizontalAlignment(SwingConstants.CENTER);
		lb_mno.setBounds(92 * width / 100, 6 * height / 100, width * 8 / 100, height * 6 / 100);
		lb_mno.setForeground(new Color(37, 64, 100));
		p_head.add(lb_mno);

		match_time = new JLabel("0:00");
		match_time.setFont(fnt_big);
		match_time.setHorizontalAlignment(SwingConstants.CENTER);
		// The head bar runs left to right as class at 12–44%, time at 44–56%, division at 60–73%,
		// title at 73–91% and the two short labels at 92–100%.
		match_time.setBounds(44 * width / 100, 0, width * 12 / 100, height * 12 / 100);
		match_time.setForeground(Color.white);
		p_head.add(match_time);

		lb_cls = new JLabel("Class");
		lb_cls.setFont(fnt_mid);
		lb_cls.setHorizontalAlignment(SwingConstants.CENTER);
		lb_cls.setBounds(12 * width / 100, 0, width * 32 / 100, height * 12 / 100);
		lb_cls.setForeground(new Color(37, 64, 100));
		p_head.add(lb_cls);

		lb_div = new JLabel("Division");
		lb_div.setFont(fnt_mid);
		lb_div.setHorizontalAlignment(SwingConstants.CENTER);
		lb_div.setBounds(60 * width / 100, 0, width * 13 / 100, height * 12 / 100);
		lb_div.setForeground(new Color(37, 64, 100));
		p_head.add(lb_div);

		lb_ttl = new JLabel("Title");
		lb_ttl.setFont(fnt_mid);
		lb_ttl.setHorizontalAlignment(SwingConstants.CENTER);
		lb_ttl.setBounds(73 * width / 100, 0 * height / 100, width * 18 / 100, height * 12 / 100);
		lb_ttl.setForeground(new Color(37, 64, 100));
		p_head.add(lb_ttl);

		// Event4 and Event5
		p_main = new JPanel() {
			private static final long serialVersionUID = 1L;

			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				Image bgimg = img_p4.getImage();
				g.drawImage(bgimg, 0, 0, getWidth(), getHeight(), this);
			}
		};
		// Shown only when initScreen finds valEvt 3 or 4. It sits in the same band as the side
		// panels, the ranking panel and the single-score panel.
		p_main.setBounds(0, height * 12 / 100, width, height * 81 / 100);
		p_main.setLayout(null);
		p_main.setVisible(false);
		fr.add(p_main);

		// The constructor gives these six slots no bounds. initScreen places them in a two-by-two
		// grid or a three-by-two grid depending on strEvtNo.
		lb_scrCutName = new JLabel[6];
		lb_scrCutFrom = new JLabel[6];
		lb_scrCutResult = new JLabel[6];
		for (int i = 0; i < 6; i++) {
			lb_scrCutName[i] = new JLabel("Player " + String.valueOf(i + 1));
			lb_scrCutName[i].setFont(fnt_sbig);
			lb_scrCutName[i].setForeground(new Color(37, 64, 100));
			lb_scrCutName[i].setHorizontalAlignment(SwingConstants.CENTER);
			p_main.add(lb_scrCutName[i]);

			lb_scrCutFrom[i] = new JLabel("");
			lb_scrCutFrom[i].setFont(fnt_mid);
			lb_scrCutFrom[i].setForeground(new Color(86, 114, 152));
			lb_scrCutFrom[i].setHorizontalAlignment(SwingConstants.CENTER);
			p_main.add(lb_scrCutFrom[i]);

			lb_scrCutResult[i] = new JLabel();
			lb_scrCutResult[i].setFont(fnt_xbig);
			lb_scrCutResult[i].setForeground(new Color(56, 56, 56));
			lb_scrCutResult[i].setHorizontalAlignment(SwingConstants.CENTER);
			p_main.add(lb_scrCutResult[i]);
		}

		// Icon holders with no bounds here. initScreen positions them only for strEvtNo 4 and 5,
		// and scrReset clears their icons.
		lb_scrRank = new JLabel[4];
		for (int i = 0; i < 4; i++) {
			lb_scrRank[i] = new JLabel();
			lb_scrRank[i].setHorizontalAlignment(SwingConstants.CENTER);
			lb_scrRank[i].setIcon(null);
			p_main.add(lb_scrRank[i]);
		}

		// Event1~2 p_plyer1: Chung, p_plyer2: Hong
		p_plyer1 = new JPanel() {
			private static final long serialVersionUID = 1L;

			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				Image bgimg = img_cbg.getImage();
				g.drawImage(bgimg, 0, 0, getWidth(), getHeight(), this);
			}
		};
		// Left half of the content band at first. rvsScreen can move it to the right half.
		p_plyer1.setBounds(0, height * 12 / 100, width * 50 / 100, height * 81 / 100);
		p_plyer1.setBorder(scr_border);
		p_plyer1.setLayout(null);
		p_plyer1.setVisible(false);
		fr.add(p_plyer1);

		p_cJdgScr = new JPanel();
		// Starts 17% down inside p_plyer1 and is 64% high, so it ends exactly at the panel's 81%
		// height.
		p_cJdgScr.setBounds(0, height * 17 / 100, width * 50 / 100, height * 64 / 100);
		p_cJdgScr.setBackground(new Color(244, 243, 250));
		p_cJdgScr.setLayout(null);
		p_cJdgScr.setVisible(false);
		p_plyer1.add(p_cJdgScr);

		lb_cFlag = new JLabel();
		// The flag sits at the outer left edge while the panel is on the left. rvsScreen moves it
		// to 37% when the panels swap sides.
		lb_cFlag.setBounds(1 * width / 100, 1 * height / 100, width * 13 / 100, height * 15 / 100);
		p_plyer1.add(lb_cFlag);

		lb_cFrom = new JLabel("");
		lb_cFrom.setFont(fnt_mid);
		lb_cFrom.setHorizontalAlignment(SwingConstants.CENTER);
		lb_cFrom.setBounds(16 * width / 100, 2 * height / 100, width * 20 / 100, height * 6 / 100);
		lb_cFrom.setForeground(new Color(86, 114, 152));
		p_plyer1.add(lb_cFrom);

		lb_cName = new JLabel("Chung");
		lb_cName.setFont(fnt_sbig);
		lb_cName.setHorizontalAlignment(SwingConstants.CENTER);
		lb_cName.setBounds(16 * width / 100, 8 * height / 100, width * 20 / 100, height * 9 / 100);
		lb_cName.setForeground(new Color(56, 56, 56));
		p_plyer1.add(lb_cName);

		lb_avgSum = new JLabel[2];
		lb_sSum = new JLabel[2];
		lb_avg1 = new JLabel[2];
		lb_avg2 = new JLabel[2];
		lb_wcScr = new JLabel[4];
		lb_sRnd1 = new JLabel[2];
		lb_sRnd2 = new JLabel[2];
		// score judge header
		lb_scrJdg1 = new JLabel[7];
		// Row i is drawn at (6+8i)% of the height inside p_cJdgScr. For i=6 that is 54% to 62%,
		// which stays within the 64% grid panel.
		for (int i = 0; i < 7; i++) {
			lb_scrJdg1[i] = new JLabel("J" + String.valueOf(i + 1));
			lb_scrJdg1[i].setBounds(2 * width / 100, (6 + 8 * i) * height / 100, width * 6 / 100, height * 8 / 100);
			lb_scrJdg1[i].setForeground(Color.white);
			lb_scrJdg1[i].setBackground(new Color(73, 90, 160));
			lb_scrJdg1[i].setOpaque(true);
			lb_scrJdg1[i].setBorder(scr_border);
			lb_scrJdg1[i].setHorizontalAlignment(SwingConstants.CENTER);
			lb_scrJdg1[i].setFont(fnt_mid);
			p_cJdgScr.add(lb_scrJdg1[i]);
		}
		// header label empty
		JLabel lb_scrJempty1 = new JLabel("");
		// This blank cell fills the header corner above the judge column, 1% to 6% down.
		lb_scrJempty1.setBackground(new Color(73, 90, 160));
		lb_scrJempty1.setOpaque(true);
		lb_scrJempty1.setBorder(scr_border);
		lb_scrJempty1.setBounds(2 * width / 100, 1 * height / 100, width * 6 / 100, height * 5 / 100);
		p_cJdgScr.add(lb_scrJempty1);
		// header sub label
		lb_crnd1 = new JLabel("Round1");
		lb_crnd1.setFont(fnt_mid);
		lb_crnd1.setBackground(new Color(73, 90, 160));
		lb_crnd1.setForeground(Color.white);
		lb_crnd1.setBorder(scr_border);
		lb_crnd1.setOpaque(true);
		lb_crnd1.setHorizontalAlignment(SwingConstants.CENTER);
		// Each round header is 16% wide and spans two score columns. Round1 covers columns 0 and 1
		// from 8% to 24%, and Round2 covers columns 2 and 3 from 24% to 40%.
		lb_crnd1.setBounds(8 * width / 100, 1 * height / 100, width * 16 / 100, height * 5 / 100);
		p_cJdgScr.add(lb_crnd1);

		lb_crnd2 = new JLabel("Round2");
		lb_crnd2.setFont(fnt_mid);
		lb_crnd2.setBackground(new Color(73, 90, 160));
		lb_crnd2.setForeground(Color.white);
		lb_crnd2.setBorder(scr_border);
		lb_crnd2.setOpaque(true);
		lb_crnd2.setHorizontalAlignment(SwingConstants.CENTER);
		lb_crnd2.setBounds(24 * width / 100, 1 * height / 100, width * 16 / 100, height * 5 / 100);
		p_cJdgScr.add(lb_crnd2);

		// This header gets no bounds here. initScreen places it at 24% for one round or 40% for
		// two, so it stays invisible until that call.
		lb_ctotal = new JLabel("Total");
		lb_ctotal.setFont(fnt_mid);
		lb_ctotal.setBackground(new Color(73, 90, 160));
		lb_ctotal.setForeground(Color.white);
		lb_ctotal.setBorder(scr_border);
		lb_ctotal.setOpaque(true);
		lb_ctotal.setHorizontalAlignment(SwingConstants.CENTER);
		p_cJdgScr.add(lb_ctotal);
		// label score data
		lb_scrScr1 = new JLabel[7][5];
		for (int i = 0; i < 7; i++) {
			for (int j = 0; j < 4; j++) {
				lb_scrScr1[i][j] = new JLabel("0.0");
				// Column j starts at (8+8j)% of the width. For width 1920 and j=3 that is 614
				// pixels, and each cell is 153 wide.
				lb_scrScr1[i][j].setBounds((8 + 8 * j) * width / 100, (6 + 8 * i) * height / 100, width * 8 / 100,
						height * 8 / 100);
				lb_scrScr1[i][j].setForeground(new Color(73, 90, 160));
				lb_scrScr1[i][j].setBackground(Color.white);
				lb_scrScr1[i][j].setOpaque(true);
				lb_scrScr1[i][j].setBorder(scr_border);
				lb_scrScr1[i][j].setHorizontalAlignment(SwingConstants.CENTER);
				lb_scrScr1[i][j].setFont(fnt_sbig);
				p_cJdgScr.add(lb_scrScr1[i][j]);
			}
		}
		// The total column gets no bounds here. initScreen sets them only for the first valJdg
		// rows, at 24% or 40% depending on the round count.
		for (int i = 0; i < 7; i++) {
			lb_scrScr1[i][4] = new JLabel("0.0");
			lb_scrScr1[i][4].setForeground(new Color(73, 90, 160));
			lb_scrScr1[i][4].setBackground(Color.white);
			lb_scrScr1[i][4].setOpaque(true);
			lb_scrScr1[i][4].setBorder(scr_border);
			lb_scrScr1[i][4].setHorizontalAlignment(SwingConstants.CENTER);
			lb_scrScr1[i][4].setFont(fnt_sbig);
			p_cJdgScr.add(lb_scrScr1[i][4]);
		}
		// label total score
		lb_cwin = new JLabel("WIN");
		lb_cwin.setFont(fnt_big);
		lb_cwin.setBackground(new Color(73, 90, 160));
		lb_cwin.setForeground(Color.white);
		lb_cwin.setBorder(scr_border);
		lb_cwin.setOpaque(true);
		lb_cwin.setHorizontalAlignment(SwingConstants.CENTER);
		// The cell sits at 38% inside a half-width panel, so its right edge meets the centre line
		// of the screen. It starts hidden, and scrReset hides it again.
		lb_cwin.setBounds(38 * width / 100, 16 * height / 100, width * 12 / 100, height * 8 / 100);
		lb_cwin.setVisible(false);
		p_plyer1.add(lb_cwin);

		lb_avgSum[0] = new JLabel("0.000");
		// This large average overlaps the area of p_cJdgScr. Because p_cJdgScr was added to
		// p_plyer1 first, it paints on top when visible. initScreen keeps it hidden for valEvt 1
		// and 2 so that this value shows.
		lb_avgSum[0].setBounds(0, 20 * height / 100, width * 50 / 100, height * 30 / 100);
		lb_avgSum[0].setHorizontalAlignment(SwingConstants.CENTER);
		lb_avgSum[0].setForeground(new Color(73, 90, 160));
		lb_avgSum[0].setFont(fnt_xbig);
		p_plyer1.add(lb_avgSum[0]);

		// lb_wcScr indices 0 and 1 belong to p_plyer1 and indices 2 and 3 to p_plyer2. scrReset
		// relies on this split through its i+2 index.
		lb_wcScr[0] = new JLabel("0.000");
		lb_wcScr[0].setBounds(1 * width / 100, 68 * height / 100, width * 15 / 100, height * 8 / 100);
		lb_wcScr[0].setHorizontalAlignment(SwingConstants.CENTER);
		lb_wcScr[0].setForeground(Color.white);
		lb_wcScr[0].setFont(fnt_sbig);
		p_plyer1.add(lb_wcScr[0]);

		lb_wcScr[1] = new JLabel("0.000");
		lb_wcScr[1].setBounds(17 * width / 100, 68 * height / 100, width * 15 / 100, height * 8 / 100);
		lb_wcScr[1].setHorizontalAlignment(SwingConstants.CENTER);
		lb_wcScr[1].setForeground(Color.white);
		lb_wcScr[1].setFont(fnt_sbig);
		p_plyer1.add(lb_wcScr[1]);

		lb_sSum[0] = new JLabel("0.0");
		lb_sSum[0].setBounds(33 * width / 100, 68 * height / 100, width * 15 / 100, height * 8 / 100);
		lb_sSum[0].setHorizontalAlignment(SwingConstants.CENTER);
		lb_sSum[0].setForeground(Color.white);
		lb_sSum[0].setFont(fnt_sbig);
		p_plyer1.add(lb_sSum[0]);

		lb_sRnd1[0] = new JLabel("R1");
		// The per-round row sits 55% down: R1 tag at 2%, first average at 8–20%, R2 tag at 27%,
		// second average at 33–45%.
		lb_sRnd1[0].setBounds(2 * width / 100, 55 * height / 100, width * 6 / 100, height * 8 / 100);
		lb_sRnd1[0].setForeground(new Color(249, 255, 80));
		lb_sRnd1[0].setFont(fnt_sbig);
		p_plyer1.add(lb_sRnd1[0]);

		lb_sRnd2[0] = new JLabel("R2");
		lb_sRnd2[0].setBounds(27 * width / 100, 55 * height / 100, width * 6 / 100, height * 8 / 100);
		lb_sRnd2[0].setForeground(new Color(249, 255, 80));
		lb_sRnd2[0].setFont(fnt_sbig);
		p_plyer1.add(lb_sRnd2[0]);

		lb_avg1[0] = new JLabel("0.000");
		lb_avg1[0].setBounds(8 * width / 100, 55 * height / 100, width * 12 / 100, height * 8 / 100);
		lb_avg1[0].setHorizontalAlignment(SwingConstants.CENTER);
		lb_avg1[0].setForeground(new Color(249, 255, 80));
		lb_avg1[0].setFont(fnt_sbig);
		p_plyer1.add(lb_avg1[0]);

		lb_avg2[0] = new JLabel("0.000");
		lb_avg2[0].setBounds(33 * width / 100, 55 * height / 100, width * 12 / 100, height * 8 / 100);
		lb_avg2[0].setHorizontalAlignment(SwingConstants.CENTER);
		lb_avg2[0].setForeground(new Color(249, 255, 80));
		lb_avg2[0].setFont(fnt_sbig);
		p_plyer1.add(lb_avg2[0]);

		p_plyer2 = new JPanel() {
			private static final long serialVersionUID = 1L;

			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				Image bgimg = img_hbg.getImage();
				g.drawImage(bgimg, 0, 0, getWidth(), getHeight(), this);
			}
		};
		// Mirror of p_plyer1 in the red theme, in the right half at first. The children below copy
		// the left panel's geometry except for the flag and win positions.
		p_plyer2.setBounds(50 * width / 100, height * 12 / 100, width * 50 / 100, height * 81 / 100);
		p_plyer2.setLayout(null);
		p_plyer2.setBorder(scr_border);
		p_plyer2.setVisible(false);
		fr.add(p_plyer2);

		p_hJdgScr = new JPanel();
		p_hJdgScr.setBounds(0, height * 17 / 100, width * 50 / 100, height * 64 / 100);
		p_hJdgScr.setBackground(new Color(244, 243, 250));
		p_hJdgScr.setLayout(null);
		p_hJdgScr.setVisible(false);
		p_plyer2.add(p_hJdgScr);

		lb_hFlag = new JLabel();
		// At 37% with width 13%, the flag ends at the panel's outer right edge. rvsScreen moves it
		// to 1% when the sides swap.
		lb_hFlag.setBounds(37 * width / 100, 1 * height / 100, width * 13 / 100, height * 15 / 100);
		p_plyer2.add(lb_hFlag);

		lb_hFrom = new JLabel("");
		lb_hFrom.setFont(fnt_mid);
		lb_hFrom.setHorizontalAlignment(SwingConstants.CENTER);
		lb_hFrom.setBounds(16 * width / 100, 2 * height / 100, width * 20 / 100, height * 6 / 100);
		lb_hFrom.setForeground(new Color(86, 114, 152));
		p_plyer2.add(lb_hFrom);

		lb_hName = new JLabel("Hong");
		lb_hName.setFont(fnt_sbig);
		lb_hName.setHorizontalAlignment(SwingConstants.CENTER);
		lb_hName.setBounds(16 * width / 100, 8 * height / 100, width * 20 / 100, height * 9 / 100);
		lb_hName.setForeground(new Color(56, 56, 56));
		p_plyer2.add(lb_hName);

		lb_scrJdg2 = new JLabel[7];
		for (int i = 0; i < 7; i++) {
			lb_scrJdg2[i] = new JLabel("J" + String.valueOf(i + 1));
			// Same grid geometry as the left panel. Only the header background color differs, and
			// the score cells keep the same foreground color as the left grid.
			lb_scrJdg2[i].setBounds(2 * width / 100, (6 + 8 * i) * height / 100, width * 6 / 100, height * 8 / 100);
			lb_scrJdg2[i].setBackground(new Color(203, 73, 77));
			lb_scrJdg2[i].setOpaque(true);
			lb_scrJdg2[i].setBorder(scr_border);
			lb_scrJdg2[i].setForeground(Color.white);
			lb_scrJdg2[i].setHorizontalAlignment(SwingConstants.CENTER);
			lb_scrJdg2[i].setFont(fnt_mid);
			p_hJdgScr.add(lb_scrJdg2[i]);
		}
		// header label empty
		JLabel lb_scrJempty2 = new JLabel("");
		lb_scrJempty2.setBackground(new Color(203, 73, 77));
		lb_scrJempty2.setOpaque(true);
		lb_scrJempty2.setBorder(scr_border);
		lb_scrJempty2.setBounds(2 * width / 100, 1 * height / 100, width * 6 / 100, height * 5 / 100);
		p_hJdgScr.add(lb_scrJempty2);
		// header sub label
		lb_hrnd1 = new JLabel("Round1");
		lb_hrnd1.setFont(fnt_mid);
		lb_hrnd1.setBackground(new Color(203, 73, 77));
		lb_hrnd1.setForeground(Color.white);
		lb_hrnd1.setBorder(scr_border);
		lb_hrnd1.setOpaque(true);
		lb_hrnd1.setHorizontalAlignment(SwingConstants.CENTER);
		lb_hrnd1.setBounds(8 * width / 100, 1 * height / 100, width * 16 / 100, height * 5 / 100);
		p_hJdgScr.add(lb_hrnd1);

		lb_hrnd2 = new JLabel("Round2");
		lb_hrnd2.setFont(fnt_mid);
		lb_hrnd2.setBackground(new Color(203, 73, 77));
		lb_hrnd2.setForeground(Color.white);
		lb_hrnd2.setBorder(scr_border);
		lb_hrnd2.setOpaque(true);
		lb_hrnd2.setHorizontalAlignment(SwingConstants.CENTER);
		lb_hrnd2.setBounds(24 * width / 100, 1 * height / 100, width * 16 / 100, height * 5 / 100);
		p_hJdgScr.add(lb_hrnd2);

		lb_htotal = new JLabel("Total");
		lb_htotal.setFont(fnt_mid);
		lb_htotal.setBackground(new Color(203, 73, 77));
		lb_htotal.setForeground(Color.white);
		lb_htotal.setBorder(scr_border);
		lb_htotal.setOpaque(true);
		lb_htotal.setHorizontalAlignment(SwingConstants.CENTER);
		// Like the left total header, this gets bounds only from initScreen.
		p_hJdgScr.add(lb_htotal);
		// lable score data
		lb_scrScr2 = new JLabel[7][5];
		for (int i = 0; i < 7; i++) {
			for (int j = 0; j < 4; j++) {
				lb_scrScr2[i][j] = new JLabel("0.0");
				lb_scrScr2[i][j].setBounds((8 + 8 * j) * width / 100, (6 + 8 * i) * height / 100, width * 8 / 100,
						height * 8 / 100);
				lb_scrScr2[i][j].setForeground(new Color(73, 90, 160));
				lb_scrScr2[i][j].setBackground(Color.white);
				lb_scrScr2[i][j].setOpaque(true);
				lb_scrScr2[i][j].setBorder(scr_border);
				lb_scrScr2[i][j].setFont(fnt_sbig);
				lb_scrScr2[i][j].setHorizontalAlignment(SwingConstants.CENTER);
				p_hJdgScr.add(lb_scrScr2[i][j]);
			}
		}
		for (int i = 0; i < 7; i++) {
			lb_scrScr2[i][4] = new JLabel("0.0");
			lb_scrScr2[i][4].setForeground(new Color(73, 90, 160));
			lb_scrScr2[i][4].setBackground(Color.white);
			lb_scrScr2[i][4].setOpaque(true);
			lb_scrScr2[i][4].setBorder(scr_border);
			lb_scrScr2[i][4].setHorizontalAlignment(SwingConstants.CENTER);
			lb_scrScr2[i][4].setFont(fnt_sbig);
			p_hJdgScr.add(lb_scrScr2[i][4]);
		}
		// label total score
		lb_hwin = new JLabel("WIN");
		lb_hwin.setFont(fnt_big);
		lb_hwin.setBackground(new Color(203, 73, 77));
		lb_hwin.setForeground(Color.white);
		lb_hwin.setBorder(scr_border);
		lb_hwin.setOpaque(true);
		lb_hwin.setHorizontalAlignment(SwingConstants.CENTER);
		// At x 0 inside the right-hand panel, this cell also touches the centre line of the
		// screen.
		lb_hwin.setBounds(0, 16 * height / 100, width * 12 / 100, height * 8 / 100);
		lb_hwin.setVisible(false);
		p_plyer2.add(lb_hwin);

		lb_avgSum[1] = new JLabel("0.000");
		lb_avgSum[1].setBounds(0, 20 * height / 100, width * 50 / 100, height * 30 / 100);
		lb_avgSum[1].setHorizontalAlignment(SwingConstants.CENTER);
		lb_avgSum[1].setForeground(new Color(203, 73, 77));
		lb_avgSum[1].setFont(fnt_xbig);
		p_plyer2.add(lb_avgSum[1]);

		lb_wcScr[2] = new JLabel("0.000");
		lb_wcScr[2].setBounds(1 * width / 100, 68 * height / 100, width * 15 / 100, height * 8 / 100);
		lb_wcScr[2].setHorizontalAlignment(SwingConstants.CENTER);
		lb_wcScr[2].setForeground(Color.white);
		lb_wcScr[2].setFont(fnt_sbig);
		p_plyer2.add(lb_wcScr[2]);

		lb_wcScr[3] = new JLabel("0.000");
		lb_wcScr[3].setBounds(17 * width / 100, 68 * height / 100, width * 15 / 100, height * 8 / 100);
		lb_wcScr[3].setHorizontalAlignment(SwingConstants.CENTER);
		lb_wcScr[3].setForeground(Color.white);
		lb_wcScr[3].setFont(fnt_sbig);
		p_plyer2.add(lb_wcScr[3]);

		lb_sSum[1] = new JLabel("0.0");
		lb_sSum[1].setBounds(33 * width / 100, 68 * height / 100, width * 15 / 100, height * 8 / 100);
		lb_sSum[1].setHorizontalAlignment(SwingConstants.CENTER);
		lb_sSum[1].setForeground(Color.white);
		lb_sSum[1].setFont(fnt_sbig);
		p_plyer2.add(lb_sSum[1]);

		lb_sRnd1[1] = new JLabel("R1");
		lb_sRnd1[1].setBounds(2 * width / 100, 55 * height / 100, width * 6 / 100, height * 8 / 100);
		lb_sRnd1[1].setForeground(new Color(249, 255, 80));
		lb_sRnd1[1].setFont(fnt_sbig);
		p_plyer2.add(lb_sRnd1[1]);

		lb_sRnd2[1] = new JLabel("R2");
		lb_sRnd2[1].setBounds(27 * width / 100, 55 * height / 100, width * 6 / 100, height * 8 / 100);
		lb_sRnd2[1].setForeground(new Color(249, 255, 80));
		lb_sRnd2[1].setFont(fnt_sbig);
		p_plyer2.add(lb_sRnd2[1]);

		lb_avg1[1] = new JLabel("0.000");
		lb_avg1[1].setBounds(8 * width / 100, 55 * height / 100, width * 12 / 100, height * 8 / 100);
		lb_avg1[1].setHorizontalAlignment(SwingConstants.CENTER);
		lb_avg1[1].setForeground(new Color(249, 255, 80));
		lb_avg1[1].setFont(fnt_sbig);
		p_plyer2.add(lb_avg1[1]);

		lb_avg2[1] = new JLabel("0.000");
		lb_avg2[1].setBounds(33 * width / 100, 55 * height / 100, width * 12 / 100, height * 8 / 100);
		lb_avg2[1].setHorizontalAlignment(SwingConstants.CENTER);
		lb_avg2[1].setForeground(new Color(249, 255, 80));
		lb_avg2[1].setFont(fnt_sbig);
		p_plyer2.add(lb_avg2[1]);

		p_rank = new JPanel();
		// Covers the whole content band and stays hidden until a scrRanking timer tick shows it.
		p_rank.setBounds(0, height * 12 / 100, width, height * 81 / 100);
		p_rank.setBackground(new Color(244, 243, 250));
		p_rank.setLayout(null);
		p_rank.setVisible(false);
		fr.add(p_rank);

		lb_ranking = new JLabel[8][4];
		for (int i = 0; i < 8; i++) {
			// lb_ranking[i][0] rank
			lb_ranking[i][0] = new JLabel();
			// Rows start at (4+9i)% of the height, so the eighth row (i=7) spans 67% to 76%. The
			// rank cell takes 10–20% of the width.
			lb_ranking[i][0].setBounds(width * 10 / 100, height * (4 + 9 * i) / 100, width * 10 / 100, height * 9 / 100);
			lb_ranking[i][0].setHorizontalAlignment(SwingConstants.CENTER);
			lb_ranking[i][0].setForeground(Color.white);
			lb_ranking[i][0].setBackground(new Color(37, 64, 100));
			lb_ranking[i][0].setOpaque(true);
			lb_ranking[i][0].setBorder(scr_border);
			lb_ranking[i][0].setFont(fnt_sbig);
			p_rank.add(lb_ranking[i][0]);

			// lb_ranking[i][3] Total Point
			lb_ranking[i][3] = new JLabel();
			lb_ranking[i][3].setBounds(width * 70 / 100, height * (4 + 9 * i) / 100, width * 20 / 100, height * 9 / 100);
			// Left aligned, unlike the other cells. scrRanking prefixes three spaces to the text
			// to give it a small indent.
			lb_ranking[i][3].setHorizontalAlignment(SwingConstants.LEFT);
			lb_ranking[i][3].setForeground(new Color(73, 90, 160));
			lb_ranking[i][3].setBorder(scr_border);
			lb_ranking[i][3].setFont(fnt_sbig);
			p_rank.add(lb_ranking[i][3]);

			for (int j = 1; j < 3; j++) {
				lb_ranking[i][j] = new JLabel();
				// Text columns are 25% wide. j=1 starts at 20% and j=2 at 45%, ending where the
				// total column begins at 70%.
				lb_ranking[i][j].setBounds(width * (20 + 25 * (j - 1)) / 100, height * (4 + 9 * i) / 100,
						width * 25 / 100, height * 9 / 100);
				lb_ranking[i][j].setHorizontalAlignment(SwingConstants.CENTER);
				lb_ranking[i][j].setForeground(new Color(73, 90, 160));
				lb_ranking[i][j].setBorder(scr_border);
				lb_ranking[i][j].setFont(fnt_sbig);
				p_rank.add(lb_ranking[i][j]);
			}
		}

		p_sglScore = new JPanel();
		// Full-width panel in the content band. initScreen shows it for valEvt 0, and rk_end shows
		// it again when a ranking display ends.
		p_sglScore.setBounds(width * 0 / 100, height * 12 / 100, width * 100 / 100, height * 81 / 100);
		p_sglScore.setBackground(new Color(244, 243, 250));
		p_sglScore.setLayout(null);
		p_sglScore.setVisible(false);
		fr.add(p_sglScore);

		lb_sglFlag = new JLabel();
		lb_sglFlag.setBounds(1 * width / 100, 1 * height / 100, width * 13 / 100, height * 15 / 100);
		p_sglScore.add(lb_sglFlag);

		lb_sglFrom = new JLabel("");
		lb_sglFrom.setFont(fnt_mid);
		lb_sglFrom.setHorizontalAlignment(SwingConstants.CENTER);
		lb_sglFrom.setBounds(16 * width / 100, 2 * height / 100, width * 20 / 100, height * 6 / 100);
		lb_sglFrom.setForeground(new Color(86, 114, 152));
		p_sglScore.add(lb_sglFrom);

		lb_sglName = new JLabel("Name");
		lb_sglName.setFont(fnt_sbig);
		lb_sglName.setHorizontalAlignment(SwingConstants.CENTER);
		lb_sglName.setBounds(16 * width / 100, 8 * height / 100, width * 20 / 100, height * 9 / 100);
		lb_sglName.setForeground(new Color(37, 64, 100));
		p_sglScore.add(lb_sglName);

		lb_sglJdg = new JLabel[7];
		for (int i = 0; i < 7; i++) {
			lb_sglJdg[i] = new JLabel("J" + String.valueOf(i + 1));
			// Rows start 22% down, below the name and flag area. The seventh row (i=6) spans 70%
			// to 78%, inside the 81% panel.
			lb_sglJdg[i].setBounds(2 * width / 100, (22 + 8 * i) * height / 100, width * 6 / 100, height * 8 / 100);
			lb_sglJdg[i].setForeground(Color.white);
			lb_sglJdg[i].setBackground(new Color(37, 64, 100));
			lb_sglJdg[i].setOpaque(true);
			lb_sglJdg[i].setBorder(scr_border);
			lb_sglJdg[i].setHorizontalAlignment(SwingConstants.CENTER);
			lb_sglJdg[i].setFont(fnt_mid);
			p_sglScore.add(lb_sglJdg[i]);
		}
		lb_sglEmpty = new JLabel("");
		lb_sglEmpty.setBackground(new Color(37, 64, 100));
		lb_sglEmpty.setBorder(scr_border);
		lb_sglEmpty.setOpaque(true);
		// Header row at 17% to 22%, directly above the first judge row.
		lb_sglEmpty.setBounds(2 * width / 100, 17 * height / 100, width * 6 / 100, height * 5 / 100);
		p_sglScore.add(lb_sglEmpty);
		// header sub label
		lb_sglJrnd1 = new JLabel("Round1");
		lb_sglJrnd1.setFont(fnt_mid);
		lb_sglJrnd1.setBackground(new Color(37, 64, 100));
		lb_sglJrnd1.setForeground(Color.white);
		lb_sglJrnd1.setBorder(scr_border);
		lb_sglJrnd1.setOpaque(true);
		lb_sglJrnd1.setHorizontalAlignment(SwingConstants.CENTER);
		lb_sglJrnd1.setBounds(8 * width / 100, 17 * height / 100, width * 16 / 100, height * 5 / 100);
		p_sglScore.add(lb_sglJrnd1);

		lb_sglJrnd2 = new JLabel("Round2");
		lb_sglJrnd2.setFont(fnt_mid);
		lb_sglJrnd2.setBackground(new Color(37, 64, 100));
		lb_sglJrnd2.setForeground(Color.white);
		lb_sglJrnd2.setBorder(scr_border);
		lb_sglJrnd2.setOpaque(true);
		lb_sglJrnd2.setHorizontalAlignment(SwingConstants.CENTER);
		lb_sglJrnd2.setBounds(24 * width / 100, 17 * height / 100, width * 16 / 100, height * 5 / 100);
		p_sglScore.add(lb_sglJrnd2);

		lb_sglJtotal = new JLabel("Total");
		lb_sglJtotal.setFont(fnt_mid);
		lb_sglJtotal.setBackground(new Color(37, 64, 100));
		lb_sglJtotal.setForeground(Color.white);
		lb_sglJtotal.setBorder(scr_border);
		lb_sglJtotal.setOpaque(true);
		lb_sglJtotal.setHorizontalAlignment(SwingConstants.CENTER);
		// Gets bounds only from initScreen, at the same x as the total column it heads.
		p_sglScore.add(lb_sglJtotal);
		// lable score data
		lb_sglScr = new JLabel[7][5];
		for (int i = 0; i < 7; i++) {
			for (int j = 0; j < 4; j++) {
				lb_sglScr[i][j] = new JLabel("0.0");
				lb_sglScr[i][j].setBounds((8 + 8 * j) * width / 100, (22 + 8 * i) * height / 100, width * 8 / 100,
						height * 8 / 100);
				lb_sglScr[i][j].setForeground(new Color(73, 90, 160));
				lb_sglScr[i][j].setBackground(Color.white);
				lb_sglScr[i][j].setOpaque(true);
				lb_sglScr[i][j].setBorder(scr_border);
				lb_sglScr[i][j].setHorizontalAlignment(SwingConstants.CENTER);
				lb_sglScr[i][j].setFont(fnt_sbig);
				p_sglScore.add(lb_sglScr[i][j]);
			}
		}
		for (int i = 0; i < 7; i++) {
			lb_sglScr[i][4] = new JLabel("0.0");
			lb_sglScr[i][4].setForeground(new Color(73, 90, 160));
			lb_sglScr[i][4].setBackground(Color.white);
			lb_sglScr[i][4].setOpaque(true);
			lb_sglScr[i][4].setBorder(scr_border);
			lb_sglScr[i][4].setHorizontalAlignment(SwingConstants.CENTER);
			lb_sglScr[i][4].setFont(fnt_sbig);
			p_sglScore.add(lb_sglScr[i][4]);
		}
		// label total score
		lb_sglAvg = new JLabel("0.000");
		// The main average fills the right half of the panel from 5% to 45% down, in the largest
		// font.
		lb_sglAvg.setFont(fnt_scrbig);
		lb_sglAvg.setForeground(new Color(56, 56, 56));
		lb_sglAvg.setHorizontalAlignment(SwingConstants.CENTER);
		lb_sglAvg.setBounds(50 * width / 100, 5 * height / 100, width * 50 / 100, height * 40 / 100);
		p_sglScore.add(lb_sglAvg);

		lb_sglWcScr = new JLabel[2];
		lb_sglWcScr[0] = new JLabel("0.000");
		lb_sglWcScr[0].setFont(fnt_sbig);
		lb_sglWcScr[0].setForeground(new Color(86, 114, 152));
		lb_sglWcScr[0].setHorizontalAlignment(SwingConstants.CENTER);
		// Three small values share a row 65% down: two lb_sglWcScr values at 51% and 67%, and
		// lb_sglSum at 83%.
		lb_sglWcScr[0].setBounds(51 * width / 100, 65 * height / 100, width * 15 / 100, height * 8 / 100);
		p_sglScore.add(lb_sglWcScr[0]);
		lb_sglWcScr[1] = new JLabel("0.000");
		lb_sglWcScr[1].setFont(fnt_sbig);
		lb_sglWcScr[1].setForeground(new Color(86, 114, 152));
		lb_sglWcScr[1].setHorizontalAlignment(SwingConstants.CENTER);
		lb_sglWcScr[1].setBounds(67 * width / 100, 65 * height / 100, width * 15 / 100, height * 8 / 100);
		p_sglScore.add(lb_sglWcScr[1]);

		lb_sglSum = new JLabel("0.0");
		lb_sglSum.setFont(fnt_sbig);
		lb_sglSum.setForeground(new Color(86, 114, 152));
		lb_sglSum.setHorizontalAlignment(SwingConstants.CENTER);
		lb_sglSum.setBounds(83 * width / 100, 65 * height / 100, width * 15 / 100, height * 8 / 100);
		p_sglScore.add(lb_sglSum);

		// pre-score
		lb_strPreScr = new JLabel("Pre-Score");
		// Shown or hidden by initScreen depending on whether rule entry 10 equals "1".
		lb_strPreScr.setBounds(50 * width / 100, 55 * height / 100, width * 25 / 100, height * 10 / 100);
		lb_strPreScr.setFont(fnt_mid);
		lb_strPreScr.setHorizontalAlignment(SwingConstants.CENTER);
		lb_strPreScr.setForeground(new Color(73, 90, 160));
		p_sglScore.add(lb_strPreScr);

		lb_valPreScr = new JLabel("0.000");
		lb_valPreScr.setBounds(75 * width / 100, 55 * height / 100, width * 25 / 100, height * 10 / 100);
		lb_valPreScr.setFont(fnt_mid);
		lb_valPreScr.setHorizontalAlignment(SwingConstants.CENTER);
		lb_valPreScr.setForeground(new Color(73, 90, 160));
		p_sglScore.add(lb_valPreScr);

		lb_sglRnd1 = new JLabel("R1");
		// Round tags and averages sit 47% down: R1 at 53% with its average at 58%, and R2 at 78%
		// with its average at 83%.
		lb_sglRnd1.setBounds(53 * width / 100, 47 * height / 100, width * 5 / 100, height * 8 / 100);
		lb_sglRnd1.setForeground(new Color(37, 64, 100));
		lb_sglRnd1.setFont(fnt_sbig);
		p_sglScore.add(lb_sglRnd1);

		lb_sglRnd2 = new JLabel("R2");
		lb_sglRnd2.setBounds(78 * width / 100, 47 * height / 100, width * 5 / 100, height * 8 / 100);
		lb_sglRnd2.setForeground(new Color(37, 64, 100));
		lb_sglRnd2.setFont(fnt_sbig);
		p_sglScore.add(lb_sglRnd2);

		lb_sglavg1 = new JLabel("0.000");
		lb_sglavg1.setBounds(58 * width / 100, 47 * height / 100, width * 13 / 100, height * 8 / 100);
		lb_sglavg1.setHorizontalAlignment(SwingConstants.CENTER);
		lb_sglavg1.setForeground(new Color(37, 64, 100));
		lb_sglavg1.setFont(fnt_sbig);
		p_sglScore.add(lb_sglavg1);

		lb_sglavg2 = new JLabel("0.000");
		lb_sglavg2.setBounds(83 * width / 100, 47 * height / 100, width * 13 / 100, height * 8 / 100);
		lb_sglavg2.setHorizontalAlignment(SwingConstants.CENTER);
		lb_sglavg2.setForeground(new Color(37, 64, 100));
		lb_sglavg2.setFont(fnt_sbig);
		p_sglScore.add(lb_sglavg2);

		// TAIL
		JPanel p_tail = new JPanel() {
			private static final long serialVersionUID = 1L;

			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				Image bgimg = img_tail.getImage();
				g.drawImage(bgimg, 0, 0, getWidth(), getHeight(), this);
			}
		};
		// Bottom 7% of the height, always visible.
		p_tail.setBounds(0, height * 93 / 100, width, height * 7 / 100);
		p_tail.setLayout(null);
		fr.add(p_tail);

		lb_rnd = new JLabel[2];
		for (int i = 0; i < 2; i++) {
			lb_rnd[i] = new JLabel("Round " + String.valueOf(i + 1));
			lb_rnd[i].setFont(fnt_mid);
			lb_rnd[i].setHorizontalAlignment(SwingConstants.CENTER);
			// Round labels start at 8% and 58%, one in each half of the tail. The lb_ps labels
			// below start at 25% and 75%.
			lb_rnd[i].setBounds(width * (8 + i * 50) / 100, 1 * height / 100, width * 17 / 100, height * 6 / 100);
			lb_rnd[i].setForeground(Color.white);
			p_tail.add(lb_rnd[i]);
		}
		// The first round starts highlighted in yellow and the second is hidden. initScreen shows
		// the second when valRnd is 2, and scrReset restores these colors.
		lb_rnd[0].setForeground(Color.yellow);
		lb_rnd[1].setVisible(false);

		lb_ps = new JLabel[2];
		for (int i = 0; i < 2; i++) {
			lb_ps[i] = new JLabel();
			lb_ps[i].setFont(fnt_mid);
			lb_ps[i].setHorizontalAlignment(SwingConstants.CENTER);
			lb_ps[i].setBounds(width * (25 + i * 50) / 100, 0, width * 20 / 100, height * 8 / 100);
			lb_ps[i].setForeground(Color.white);
			p_tail.add(lb_ps[i]);
		}
		lb_ps[0].setForeground(Color.yellow);
	}

	/**
	 * With fr 1 this chooses the panels and lays out slots, judge rows and round columns. With fr
	 * 2 it only updates the pre-score labels, and any other value changes nothing. MainControl
	 * must be filled before the call, because its fields are read directly.
	 */
	void initScreen(int fr) {

		if (fr == 1) {

			// valEvt 0 shows the single-score panel, 1 or 2 shows both side panels, and 3 or 4
			// shows p_main. Any other value leaves panel visibility as it was.
			if (MainControl.valEvt == 0) {
				p_main.setVisible(false);
				p_rank.setVisible(false);
				p_plyer1.setVisible(false);
				p_sglScore.setVisible(true);
				p_plyer2.setVisible(false);
				// Requires list_rule to hold at least eleven entries. The pre-score pair shows
				// only when entry 10 equals "1".
				if (MainControl.list_rule.get(10).equals("1")) {
					lb_strPreScr.setVisible(true);
					lb_valPreScr.setVisible(true);
				} else {
					lb_strPreScr.setVisible(false);
					lb_valPreScr.setVisible(false);
				}
			} else if (MainControl.valEvt == 1 || MainControl.valEvt == 2) {
				p_main.setVisible(false);
				p_rank.setVisible(false);
				p_sglScore.setVisible(false);

				// These labels are shown again first because an earlier valRnd 1 call may have
				// hidden the second-round ones. The valRnd branch below hides them again when
				// needed.
				for (int i = 0; i < 2; i++) {
					lb_avg1[i].setVisible(true);
					lb_avg2[i].setVisible(true);
					lb_sRnd1[i].setVisible(true);
					lb_sRnd2[i].setVisible(true);
				}
				p_plyer1.setVisible(true);
				// The judge grids stay hidden here, so the side panels show the large averages and
				// round rows beneath them.
				p_cJdgScr.setVisible(false);
				p_plyer2.setVisible(true);
				p_hJdgScr.setVisible(false);
			} else if (MainControl.valEvt == 3 || MainControl.valEvt == 4) {
				p_main.setVisible(true);
				p_rank.setVisible(false);
				p_sglScore.setVisible(false);
				p_plyer1.setVisible(false);
				p_plyer2.setVisible(false);
			}
			if (MainControl.strEvtNo.equals("4") || MainControl.strEvtNo.equals("5")) {
				// Slots 3 and 2 form the top row and slots 1 and 0 the bottom row, at x 18% and
				// 68%. The height 85/1000 gives 8.5%; for a height of 1080 it is 91 pixels.
				lb_scrCutName[1].setBounds(18 * width / 100, 48 * height / 100, width * 25 / 100, height * 85 / 1000);
				lb_scrCutFrom[1].setBounds(18 * width / 100, 42 * height / 100, width * 25 / 100, height * 6 / 100);
				lb_scrCutResult[1].setBounds(18 * width / 100, 57 * height / 100, width * 25 / 100, height * 18 / 100);

				lb_scrCutName[0].setBounds(68 * width / 100, 48 * height / 100, width * 25 / 100, height * 85 / 1000);
				lb_scrCutFrom[0].setBounds(68 * width / 100, 42 * height / 100, width * 25 / 100, height * 6 / 100);
				lb_scrCutResult[0].setBounds(68 * width / 100, 57 * height / 100, width * 25 / 100, height * 18 / 100);

				lb_scrCutName[3].setBounds(18 * width / 100, 8 * height / 100, width * 25 / 100, height * 85 / 1000);
				lb_scrCutFrom[3].setBounds(18 * width / 100, 2 * height / 100, width * 25 / 100, height * 6 / 100);
				lb_scrCutResult[3].setBounds(18 * width / 100, 17 * height / 100, width * 25 / 100, height * 18 / 100);

				lb_scrCutName[2].setBounds(68 * width / 100, 8 * height / 100, width * 25 / 100, height * 85 / 1000);
				lb_scrCutFrom[2].setBounds(68 * width / 100, 2 * height / 100, width * 25 / 100, height * 6 / 100);
				lb_scrCutResult[2].setBounds(68 * width / 100, 17 * height / 100, width * 25 / 100, height * 18 / 100);

				// Each rank icon sits just left of its slot's column, at 3% or 53%, covering the
				// slot's vertical band.
				lb_scrRank[1].setBounds(3 * width / 100, 47 * height / 100, width * 15 / 100, height * 25 / 100);
				lb_scrRank[0].setBounds(53 * width / 100, 47 * height / 100, width * 15 / 100, height * 25 / 100);
				lb_scrRank[3].setBounds(3 * width / 100, 7 * height / 100, width * 15 / 100, height * 25 / 100);
				lb_scrRank[2].setBounds(53 * width / 100, 7 * height / 100, width * 15 / 100, height * 25 / 100);

			} else if (MainControl.strEvtNo.equals("6")) {
				// Three columns at 14%, 43% and 72%, with slots 5, 4, 3 in the top row and 2, 1, 0
				// in the bottom row. Rank icons are not repositioned for this layout.
				lb_scrCutName[2].setBounds(14 * width / 100, 50 * height / 100, width * 15 / 100, height * 85 / 1000);
				lb_scrCutFrom[2].setBounds(14 * width / 100, 42 * height / 100, width * 15 / 100, height * 6 / 100);
				lb_scrCutResult[2].setBounds(14 * width / 100, 60 * height / 100, width * 15 / 100, height * 18 / 100);

				lb_scrCutName[1].setBounds(43 * width / 100, 50 * height / 100, width * 15 / 100, height * 85 / 1000);
				lb_scrCutFrom[1].setBounds(43 * width / 100, 42 * height / 100, width * 15 / 100, height * 6 / 100);
				lb_scrCutResult[1].setBounds(43 * width / 100, 60 * height / 100, width * 15 / 100, height * 18 / 100);

				lb_scrCutName[0].setBounds(72 * width / 100, 50 * height / 100, width * 15 / 100, height * 85 / 1000);
				lb_scrCutFrom[0].setBounds(72 * width / 100, 42 * height / 100, width * 15 / 100, height * 6 / 100);
				lb_scrCutResult[0].setBounds(72 * width / 100, 60 * height / 100, width * 15 / 100, height * 18 / 100);

				lb_scrCutName[5].setBounds(14 * width / 100, 10 * height / 100, width * 15 / 100, height * 85 / 1000);
				lb_scrCutFrom[5].setBounds(14 * width / 100, 2 * height / 100, width * 15 / 100, height * 6 / 100);
				lb_scrCutResult[5].setBounds(14 * width / 100, 20 * height / 100, width * 15 / 100, height * 18 / 100);

				lb_scrCutName[4].setBounds(43 * width / 100, 10 * height / 100, width * 15 / 100, height * 85 / 1000);
				lb_scrCutFrom[4].setBounds(43 * width / 100, 2 * height / 100, width * 15 / 100, height * 6 / 100);
				lb_scrCutResult[4].setBounds(43 * width / 100, 20 * height / 100, width * 15 / 100, height * 18 / 100);

				lb_scrCutName[3].setBounds(72 * width / 100, 10 * height / 100, width * 15 / 100, height * 85 / 1000);
				lb_scrCutFrom[3].setBounds(72 * width / 100, 2 * height / 100, width * 15 / 100, height * 6 / 100);
				lb_scrCutResult[3].setBounds(72 * width / 100, 20 * height / 100, width * 15 / 100, height * 18 / 100);
			}

			if (!(MainControl.valEvt == 3 || MainControl.valEvt == 4)) {
				// Rows 0 to valJdg−1 are shown in all three grids and the rest hidden, so valJdg
				// must be between 0 and 7. For example, with valJdg 5, rows 5 and 6 are hidden.
				for (int i = 0; i < MainControl.valJdg; i++) {
					lb_scrJdg1[i].setVisible(true);
					lb_scrJdg2[i].setVisible(true);
					lb_sglJdg[i].setVisible(true);
					for (int j = 0; j < 5; j++) {
						lb_scrScr1[i][j].setVisible(true);
						lb_scrScr2[i][j].setVisible(true);
						lb_sglScr[i][j].setVisible(true);
					}
				}
				for (int i = MainControl.valJdg; i < 7; i++) {
					lb_scrJdg1[i].setVisible(false);
					lb_scrJdg2[i].setVisible(false);
					lb_sglJdg[i].setVisible(false);
					for (int j = 0; j < 5; j++) {
						lb_scrScr1[i][j].setVisible(false);
						lb_scrScr2[i][j].setVisible(false);
						lb_sglScr[i][j].setVisible(false);
					}
				}
			}
		
			// With one round, columns 2 and 3 are hidden and the total moves into their place at
			// 24%. For width 1920 its x is 460, right after column 1, which ends at 24%.
			if (MainControl.valRnd == 1) {
				lb_ps[1].setVisible(false);
				lb_rnd[1].setVisible(false);
				lb_crnd2.setVisible(false);
				lb_hrnd2.setVisible(false);
				lb_sglJrnd2.setVisible(false);
				lb_sglRnd2.setVisible(false);
				lb_sglavg2.setVisible(false);
				for (int i = 0; i < 2; i++) {
					lb_sRnd2[i].setVisible(false);
					lb_avg2[i].setVisible(false);
				}

				// Only the first valJdg rows get new total bounds. Rows beyond that keep whatever
				// bounds they had, and they are hidden by the earlier loop.
				for (int i = 0; i < MainControl.valJdg; i++) {

					lb_scrScr1[i][4].setBounds(24 * width / 100, (6 + 8 * i) * height / 100, width * 8 / 100,
							height * 8 / 100);
					lb_scrScr2[i][4].setBounds(24 * width / 100, (6 + 8 * i) * height / 100, width * 8 / 100,
							height * 8 / 100);
					lb_sglScr[i][4].setBounds(24 * width / 100, (22 + 8 * i) * height / 100, width * 8 / 100,
							height * 8 / 100);

					for (int j = 0; j < 2; j++) {
						lb_scrScr1[i][j + 2].setVisible(false);
						lb_scrScr2[i][j + 2].setVisible(false);
						lb_sglScr[i][j + 2].setVisible(false);
					}
				}
				// The header shrinks to one column width (8%) at the same x as the total cells
				// below it.
				lb_ctotal.setBounds(24 * width / 100, 1 * height / 100, width * 8 / 100, height * 5 / 100);
				lb_htotal.setBounds(24 * width / 100, 1 * height / 100, width * 8 / 100, height * 5 / 100);
				lb_sglJtotal.setBounds(24 * width / 100, 17 * height / 100, width * 8 / 100, height * 5 / 100);
			
			} else if (MainControl.valRnd == 2) {
				lb_ps[1].setVisible(true);
				lb_rnd[1].setVisible(true);
				lb_crnd2.setVisible(true);
				lb_hrnd2.setVisible(true);
				lb_sglJrnd2.setVisible(true);
				lb_sglRnd2.setVisible(true);
				lb_sglavg2.setVisible(true);
				for (int i = 0; i < 2; i++) {
					lb_sRnd2[i].setVisible(true);
					lb_avg2[i].setVisible(true);
				}
				// With two rounds, all four score columns show and the total moves to 40%, right
				// after column 3.
				for (int i = 0; i < MainControl.valJdg; i++) {
					lb_scrScr1[i][4].setBounds(40 * width / 100, (6 + 8 * i) * height / 100, width * 8 / 100,
							height * 8 / 100);
					lb_scrScr2[i][4].setBounds(40 * width / 100, (6 + 8 * i) * height / 100, width * 8 / 100,
							height * 8 / 100);
					lb_sglScr[i][4].setBounds(40 * width / 100, (22 + 8 * i) * height / 100, width * 8 / 100,
							height * 8 / 100);

					for (int j = 0; j < 2; j++) {
						lb_scrScr1[i][j + 2].setVisible(true);
						lb_scrScr2[i][j + 2].setVisible(true);
						lb_sglScr[i][j + 2].setVisible(true);
					}
				}
				lb_ctotal.setBounds(40 * width / 100, 1 * height / 100, width * 8 / 100, height * 5 / 100);
				lb_htotal.setBounds(40 * width / 100, 1 * height / 100, width * 8 / 100, height * 5 / 100);
				lb_sglJtotal.setBounds(40 * width / 100, 17 * height / 100, width * 8 / 100, height * 5 / 100);
			}

			if (MainControl.strEvtNo.equals("4") || MainControl.strEvtNo.equals("5")) {
				// Slots 4 and 5 belong only to the three-by-two layout, so they are hidden for the
				// two-by-two layouts.
				for (int i = 4; i < 6; i++) {
					lb_scrCutName[i].setVisible(false);
					lb_scrCutFrom[i].setVisible(false);
					lb_scrCutResult[i].setVisible(false);
				}
				if (MainControl.strEvtNo.equals("4")) {
					// strEvtNo "4" resets every result to "0.00", while "5" below clears the text
					// and sets a white background. Each branch returns once its slots are
					// prepared.
					for (int i = 0; i < 6; i++) {
						lb_scrCutResult[i].setText("0.00");
					}
					return;
				} else if (MainControl.strEvtNo.equals("5")) {
					for (int i = 0; i < 6; i++) {
						lb_scrCutResult[i].setText("");
						lb_scrCutResult[i].setBackground(Color.white);

					}
					return;
				}
			} else if (MainControl.strEvtNo.equals("6")) {
				// strEvtNo "6" uses all six slots, so the two that "4" and "5" hide are shown
				// again and every result is cleared.
				for (int i = 4; i < 6; i++) {
					lb_scrCutName[i].setVisible(true);
					lb_scrCutFrom[i].setVisible(true);
					lb_scrCutResult[i].setVisible(true);
				}
				for (int i = 0; i < 6; i++) {
					lb_scrCutResult[i].setText("");
				}
				return;
			}	
		} else if (fr == 2) {
			
			// Updates only the pre-score pair, from the same rule entry as the fr 1 path, without
			// touching the panels.
			if (MainControl.list_rule.get(10).equals("1")) {
				lb_strPreScr.setVisible(true);
				lb_valPreScr.setVisible(true);
			} else {
				lb_strPreScr.setVisible(false);
				lb_valPreScr.setVisible(false);
			}
			
		}
	}

	/**
	 * ch 1 targets the single-score panel when valEvt is 0 and p_plyer1 otherwise; ch 2 targets
	 * p_plyer2. index selects entries in MainControl's code and acronym arrays, and index 0 means
	 * no flag.
	 */
	void displayFlag(int ch, int index) {
		ImageIcon img_cFlag, img_hFlag;

		if (ch == 1) {
			if (index != 0) {
				// The file name comes from the code at this index, and the image is scaled to a
				// fixed 200 by 150 pixels whatever the label size.
				img_cFlag = new ImageIcon(new ImageIcon("./FLAG/" + MainControl.strNCode[index] + ".jpg").getImage()
						.getScaledInstance(200, 150, Image.SCALE_SMOOTH));

				if (MainControl.valEvt == 0) {
					lb_sglFlag.setIcon(img_cFlag);
					lb_sglFlag.setVisible(true);
					lb_sglFrom.setText(MainControl.strNAcr[index]);
				} else {
					lb_cFlag.setIcon(img_cFlag);
					lb_cFlag.setVisible(true);
					lb_cFrom.setText(MainControl.strNAcr[index]);
				}

			} else {
				// Index 0 hides both the single-panel flag and the p_plyer1 flag but leaves their
				// "from" texts unchanged.
				lb_cFlag.setVisible(false);
				lb_sglFlag.setVisible(false);
			}
		} else if (ch == 2) {
			if (index != 0) {
				img_hFlag = new ImageIcon(new ImageIcon("./FLAG/" + MainControl.strNCode[index] + ".jpg").getImage()
						.getScaledInstance(200, 150, Image.SCALE_SMOOTH));
				lb_hFlag.setIcon(img_hFlag);
				lb_hFlag.setVisible(true);
				lb_hFrom.setText(MainControl.strNAcr[index]);
			} else {
				lb_hFlag.setVisible(false);
			}
		}
	}

	/**
	 * Formats seconds as minutes and zero-padded seconds. For example, 125 gives min 2 and sec 5,
	 * shown as "2:05", while 600 shows as "10:00".
	 */
	void timeDisplay(int nTime) {
		int min, sec = 0;
		String strTemp = "";

		min = nTime / 60;
		sec = nTime % 60;

		if (sec < 10)
			strTemp = String.valueOf(min) + ":0" + String.valueOf(sec);
		else
			strTemp = String.valueOf(min) + ":" + String.valueOf(sec);

		match_time.setText(strTemp);
		// The clock turns red only once nTime is strictly greater than valTime; equal values stay
		// white.
		if (nTime > MainControl.valTime)
			match_time.setForeground(Color.red);
		else
			match_time.setForeground(Color.white);
	}

	/**
	 * Acts only for valEvt 1 or 2. sr true puts p_plyer1 on the left, and false swaps the halves.
	 * In both cases the win cells stay at the centre line and the flags at the outer edges.
	 */
	void rvsScreen(boolean sr) {

		if (MainControl.valEvt == 1 || MainControl.valEvt == 2) {

			if (sr) {
				p_plyer1.setBounds(0, height * 12 / 100, width * 50 / 100, height * 81 / 100);
				p_plyer2.setBounds(50 * width / 100, height * 12 / 100, width * 50 / 100, height * 81 / 100);
				lb_cwin.setBounds(38 * width / 100, 16 * height / 100, width * 12 / 100, height * 8 / 100);
				lb_hwin.setBounds(0, 16 * height / 100, width * 12 / 100, height * 8 / 100);
				lb_cFlag.setBounds(1 * width / 100, 1 * height / 100, width * 13 / 100, height * 15 / 100);
				lb_hFlag.setBounds(37 * width / 100, 1 * height / 100, width * 13 / 100, height * 15 / 100);

			} else {
				p_plyer1.setBounds(50 * width / 100, height * 12 / 100, width * 50 / 100, height * 81 / 100);
				p_plyer2.setBounds(0, height * 12 / 100, width * 50 / 100, height * 81 / 100);
				lb_hwin.setBounds(38 * width / 100, 16 * height / 100, width * 12 / 100, height * 8 / 100);
				lb_cwin.setBounds(0, 16 * height / 100, width * 12 / 100, height * 8 / 100);
				lb_cFlag.setBounds(37 * width / 100, 1 * height / 100, width * 13 / 100, height * 15 / 100);
				lb_hFlag.setBounds(1 * width / 100, 1 * height / 100, width * 13 / 100, height * 15 / 100);

			}
		}
	}

	/**
	 * Shows mr_bk eight rows per page, advancing one page every 3000 ms, and ends after 12000 ms
	 * by showing the single-score panel again. Each entry must hold at least four '#'-separated
	 * fields: rank, two text columns and total.
	 */
	void scrRanking(ArrayList<String> mr_bk) {

		// Swing timers run both tasks on the Swing event thread; a call while the last display
		// still runs stops its timers and starts over at page 0.
		if (rk_timer != null) {
			rk_timer.stop();
			rk_end.stop();
		}
		// Starting at -1 means the first tick's increment lands on page 0.
		rk_idx = -1;
		rk_timer = new Timer(3000, new ActionListener() {

			// Holds the fields of the entry being drawn; every split replaces the initial array.
			String[] rk_info = new String[6];

			@Override
			public void actionPerformed(ActionEvent e) {

				p_plyer1.setVisible(false);
				p_sglScore.setVisible(false);
				p_rank.setVisible(true);
				rk_idx++;

				for (int i = 0; i < 8; i++) {

					// This assumes the list holds a row at i + rk_idx * 8; an entry missing before
					// the last index is reached throws IndexOutOfBoundsException on the event
					// thread. An empty list fails on the first get.
					rk_info = mr_bk.get(i + rk_idx * 8).split("#");
					for (int j = 0; j < 3; j++)
						lb_ranking[i][j].setText(rk_info[j]);

					lb_ranking[i][3].setText("   " + rk_info[3]);
					// At the last entry, the rows below it are blanked and the page resets. With
					// 11 entries, page 0 shows indices 0–7, and page 1 stops at i=2 (index 10) and
					// clears rows 3–7. With exactly 8 entries, the stop happens at i=7 and nothing
					// is cleared.
					if (i + rk_idx * 8 == mr_bk.size() - 1) {

						for (int n = i + 1; n < 8; n++)
							for (int j = 0; j < 4; j++)
								lb_ranking[n][j].setText("");

						// Resetting here makes the next tick start again at page 0, so a short
						// list cycles until rk_end stops it.
						rk_idx = -1;
						return;
					}
				}
			}
		});

		// One-shot end timer. It stops paging, hides the ranking panel and shows the single-score
		// panel, whichever panel was shown before.
		rk_end = new Timer(12000, new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				rk_timer.stop();
				p_rank.setVisible(false);
				p_sglScore.setVisible(true);
				rk_idx = -1;
			}
		});

		// The first delay and the period are both 3000 ms; rk_end at 12000 ms may run before or
		// after the fourth page tick at the same moment, and stopping rk_timer drops that tick.
		rk_end.setRepeats(false);
		rk_timer.start();
		rk_end.start();
	}

	/**
	 * Returns labels to their starting texts and colors without changing panel visibility or
	 * layout. Cut results and rank icons are reset only for valEvt 4 and 3.
	 */
	void scrReset() {

		// sgl ready screen
		lb_sglFrom.setText("");
		lb_sglName.setText("Name");

		// Chung ready screen
		lb_cFrom.setText("");
		lb_cName.setText("Chung");
		lb_cwin.setVisible(false);

		// Hong ready screen
		lb_hwin.setVisible(false);
		lb_hFrom.setText("");
		lb_hName.setText("Hong");

		// round ready screen
		lb_rnd[0].setForeground(Color.yellow);
		lb_rnd[1].setForeground(Color.white);
		lb_ps[0].setForeground(Color.yellow);
		lb_ps[1].setForeground(Color.white);

		// Colors are reset only for score columns 0 to 3 of the first valJdg rows. The total
		// column and hidden rows keep their current colors.
		for (int i = 0; i < MainControl.valJdg; i++) {
			for (int j = 0; j < 2; j++) {
				lb_scrScr1[i][j].setForeground(new Color(73, 90, 160));
				lb_scrScr1[i][j + 2].setForeground(new Color(73, 90, 160));
				lb_sglScr[i][j].setForeground(new Color(73, 90, 160));
				lb_sglScr[i][j + 2].setForeground(new Color(73, 90, 160));
				lb_scrScr2[i][j].setForeground(new Color(73, 90, 160));
				lb_scrScr2[i][j + 2].setForeground(new Color(73, 90, 160));
			}
		}

		// Texts, unlike colors, are reset for all seven rows and all five columns in each grid.
		for (int i = 0; i < 7; i++) {

			lb_scrScr1[i][4].setText("0.0");
			lb_scrScr2[i][4].setText("0.0");
			lb_sglScr[i][4].setText("0.0");

			for (int j = 0; j < 4; j++) {
				lb_scrScr1[i][j].setText("0.0");
				lb_scrScr2[i][j].setText("0.0");
				lb_sglScr[i][j].setText("0.0");
			}
		}

		lb_sglAvg.setText("0.000");
		lb_sglSum.setText("0.0");

		lb_sglavg1.setText("0.000");
		lb_sglavg2.setText("0.000");

		// Two passes cover all four lb_wcScr labels, indices 0 and 1 directly and 2 and 3 through
		// i+2, along with both lb_sglWcScr labels.
		for (int i = 0; i < 2; i++) {
			lb_avgSum[i].setText("0.000");
			lb_wcScr[i].setText("0.000");
			lb_sSum[i].setText("0.0");
			lb_avg1[i].setText("0.000");
			lb_avg2[i].setText("0.000");

			lb_wcScr[i + 2].setText("0.000");
			lb_sglWcScr[i].setText("0.000");
		}

		for (int i = 0; i < 6; i++) {
			lb_scrCutName[i].setText("Player " + String.valueOf(i + 1));
			lb_scrCutFrom[i].setText("");
		}

		// valEvt 4 clears all six results. valEvt 3 sets the first four to "0.00" and removes
		// their rank icons, leaving slots 4 and 5 unchanged.
		if (MainControl.valEvt == 4) {

			for (int i = 0; i < 6; i++) {
				lb_scrCutResult[i].setText("");
			}
			return;
		} else if (MainControl.valEvt == 3) {
			for (int i = 0; i < 4; i++) {
				lb_scrCutResult[i].setText("0.00");
				lb_scrRank[i].setIcon(null);
			}
			return;
		}
	}
}
