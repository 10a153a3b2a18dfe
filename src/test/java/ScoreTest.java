/*
 * Feeds judge score strings straight into MainControl.scoreDisplay and checks the display's
 * labels, its cell colours and the day's S and T files. Each test applies its own event, judge and
 * round counts under its own group, so no test sees another's result files. Red is the colour of a
 * left-out score and blue the colour of a counted one.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ScoreTest {

	static final Color red = new Color(203, 73, 77);
	static final Color blue = new Color(73, 90, 160);
	static MainControl mc;
	static Screen2 scr;

	@BeforeAll
	static void start() throws Exception {
		mc = ConsoleStart.start();
		scr = MainControl.scr2;
	}

	// every judge's score of one side and round, as RcvScore hands them on
	static void scores(int side, int rnd, double[] acc, double[] pre) {
		// The judge index counts from 0 and side and round from 1, as scoreDisplay expects; the
		// doubles print as, e.g., "3.0".
		for (int j = 0; j < acc.length; j++)
			MainControl.scoreDisplay(j + "#" + side + "#" + rnd + "#" + acc[j] + "#" + pre[j]);
	}

	static void players(String... names) {
		for (int i = 0; i < names.length; i++) {
			mc.ed_name[i].setText(names[i]);
			// Row i gets nation index i + 1, so the first two players are expected as KOR and JPN.
			mc.cb_nation[i].setSelectedIndex(i + 1);
		}
		mc.btn_players.doClick();
	}

	@Test
	void onePlayerFiveJudgesLeavesOutHighAndLowAndRanksTheSFile() throws Exception {
		ConsoleStart.apply(mc, "1", 5, 2, "G1");
		// Park is already in today's G1 file, so Lee's final must be ranked against it.
		Files.write(Paths.get(MainControl.resultPath("S")), List.of("G1#1#Park#FRA#7.900"));
		players("Lee");
		// Round 1 drops judges 4 and 3 on accuracy (mean 3.2) and judges 3 and 4 on presentation
		// (mean 5.2), giving 8.400.
		scores(1, 1, new double[] { 3.0, 3.2, 3.4, 2.6, 3.8 }, new double[] { 5.0, 5.2, 5.4, 5.6, 4.0 });
		assertEquals("8.400", scr.lb_sglavg1.getText());
		// The final keeps its initial text until round 2 is in.
		assertEquals("0.000", scr.lb_sglAvg.getText());
		assertEquals(red, scr.lb_sglScr[4][0].getForeground());
		assertEquals(red, scr.lb_sglScr[3][0].getForeground());
		assertEquals(red, scr.lb_sglScr[3][1].getForeground());
		assertEquals(blue, scr.lb_sglScr[0][0].getForeground());
		// Column 2, round 2's accuracy, is still untouched.
		assertEquals(blue, scr.lb_sglScr[3][2].getForeground());

		// Round 2 leaves out judges 4 and 0 on both parts, so 3.0 + 5.0 = 8.000. Judge 0's total
		// is 3.0 + 5.0 + 2.8 + 4.8 = 15.6, and the raw sum of all scores is 81.2.
		scores(1, 2, new double[] { 2.8, 3.0, 3.0, 3.0, 3.2 }, new double[] { 4.8, 5.0, 5.0, 5.0, 5.2 });
		assertEquals("8.000", scr.lb_sglavg2.getText());
		assertEquals("15.6", scr.lb_sglScr[0][4].getText());
		assertEquals("8.200", scr.lb_sglAvg.getText());
		assertEquals("3.100", scr.lb_sglWcScr[0].getText());
		assertEquals("5.100", scr.lb_sglWcScr[1].getText());
		assertEquals("81.2", scr.lb_sglSum.getText());
		assertEquals(List.of("G1#1#Lee#KOR#8.200", "G1#2#Park#FRA#7.900"), MainControl.readResult("S"));
	}

	@Test
	void threeJudgesLeaveNothingOut() {
		ConsoleStart.apply(mc, "1", 3, 1, "G2");
		// With three judges the plain means are 3.0 and 5.0, and nothing turns red.
		scores(1, 1, new double[] { 3.0, 3.6, 2.4 }, new double[] { 5.0, 5.9, 4.1 });
		assertEquals("8.000", scr.lb_sglAvg.getText());
		for (int j = 0; j < 3; j++)
			assertEquals(blue, scr.lb_sglScr[j][0].getForeground());
	}

	@Test
	void twoPlayersWinOnTheHigherFinalAndTieShowsNothing() throws Exception {
		ConsoleStart.apply(mc, "2", 3, 1, "G3");
		players("Chung A", "Hong B");
		scores(1, 1, new double[] { 3.0, 3.0, 3.0 }, new double[] { 5.0, 5.0, 5.0 });
		// Hong's 3.2 + 5.1 = 8.3 beats Chung's 8.0. lb_wcScr[2] is side 2's accuracy, and 3 × 8.3
		// = 24.9 is its raw sum.
		scores(2, 1, new double[] { 3.2, 3.2, 3.2 }, new double[] { 5.1, 5.1, 5.1 });
		assertEquals("8.300", scr.lb_avgSum[1].getText());
		assertEquals("3.200", scr.lb_wcScr[2].getText());
		assertEquals("24.9", scr.lb_sSum[1].getText());
		assertTrue(scr.lb_hwin.isVisible());
		assertFalse(scr.lb_cwin.isVisible());
		assertEquals(List.of("G3#Hong B#JPN#8.300#8.000#Chung A#KOR"), MainControl.readResult("T"));

		// The new group G4 starts with no T file, and the tie writes none.
		ConsoleStart.apply(mc, "3", 3, 1, "G4");
		scores(1, 1, new double[] { 3.0, 3.0, 3.0 }, new double[] { 5.0, 5.0, 5.0 });
		scores(2, 1, new double[] { 3.0, 3.0, 3.0 }, new double[] { 5.0, 5.0, 5.0 });
		assertFalse(scr.lb_hwin.isVisible() || scr.lb_cwin.isVisible());
		assertTrue(MainControl.readResult("T").isEmpty());
	}

	@Test
	void cutEventShowsResultsAndRanksTheBestThree() {
		ConsoleStart.apply(mc, "4", 1, 1, "G5");
		// With one judge and presentation 5.0, the finals 7.5, 8.5, 6.5 and 8.0 rank sides 2, 4
		// and 1 (indexes 1, 3, 0), leaving side 3 without an image.
		double[] val = { 2.5, 3.5, 1.5, 3.0 };
		for (int s = 0; s < 4; s++)
			scores(s + 1, 1, new double[] { val[s] }, new double[] { 5.0 });
		assertEquals("8.50", scr.lb_scrCutResult[1].getText());
		assertSame(scr.img_rank1, scr.lb_scrRank[1].getIcon());
		assertSame(scr.img_rank2, scr.lb_scrRank[3].getIcon());
		assertSame(scr.img_rank3, scr.lb_scrRank[0].getIcon());
		assertNull(scr.lb_scrRank[2].getIcon());
	}

	@Test
	void malformedOrOutOfRangeScoresAreIgnored() {
		ConsoleStart.apply(mc, "1", 3, 1, "G6");
		// A bad judge number, four fields, judge 3 with three judges, side 2 with one side, round
		// 2 with one round, and six fields: all are ignored.
		for (String str : new String[] { "x#1#1#3.0#5.0", "0#1#1#3.0", "3#1#1#3.0#5.0", "0#2#1#3.0#5.0",
				"0#1#2#3.0#5.0", "0#1#1#3.0#5.0#1" })
			MainControl.scoreDisplay(str);
		for (int c = 0; c < 5; c++)
			assertEquals("0.0", scr.lb_sglScr[0][c].getText());
	}

	@Test
	void rankingAndResultShowTheDaysResults() throws Exception {
		ConsoleStart.apply(mc, "1", 1, 1, "G7");
		// G7 has no S file yet.
		mc.btn_ranking.doClick();
		assertEquals("No ranking yet for group G7", mc.lb_msg.getText());
		players("Kang");
		// 3.1 + 5.2 = 8.3 becomes rank 1 of a new S file; the ranking display may fill later,
		// hence waitFor.
		scores(1, 1, new double[] { 3.1 }, new double[] { 5.2 });
		mc.btn_ranking.doClick();
		ConsoleStart.waitFor(() -> "Kang".equals(scr.lb_ranking[0][1].getText()));
		assertEquals("Kang", scr.lb_ranking[0][1].getText());
		assertEquals("1", scr.lb_ranking[0][0].getText());

		mc.btn_result.doClick();
		assertEquals("8.300", mc.mr.mrs_model.getValueAt(0, 4));
	}

	@Test
	void rankingPressedTwiceShowsTheFirstPageFromTheEventThread() throws Exception {
		ConsoleStart.apply(mc, "1", 1, 1, "G8");
		List<String> rows = new ArrayList<String>();
		for (int i = 1; i <= 9; i++)
			rows.add("G8#" + i + "#N" + i + "#KOR#8.000");
		Files.write(Paths.get(MainControl.resultPath("S")), rows);
		// Flags any change to the first row's name made off the Swing event thread.
		boolean[] offEdt = { false };
		scr.lb_ranking[0][1].addPropertyChangeListener("text",
				e -> offEdt[0] |= !SwingUtilities.isEventDispatchThread());
		mc.btn_ranking.doClick();
		mc.btn_ranking.doClick();
		ConsoleStart.waitFor(() -> "N1".equals(scr.lb_ranking[0][1].getText()));
		// Gives a second display, if there is one, time to change the text.
		Thread.sleep(500);
		// one display: page 0 until the next tick at 6 s, set on the Swing event thread
		assertEquals("N1", scr.lb_ranking[0][1].getText());
		assertFalse(offEdt[0]);
	}
}
