/*
 * Starts the whole program once through ConsoleStart and drives the console by clicking its
 * buttons. It then checks the display window, reached through MainControl.scr2, and what a judge
 * receives over a real socket. All tests share one console and its static state, so each test
 * first picks its own settings with Apply and Reset and puts back any field it changed.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.Socket;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConsoleTest {

	static MainControl mc;
	static Screen2 scr;
	// the judge stays connected until the JVM ends, as a closed one is reported in a message box
	static Socket skt;

	@BeforeAll
	static void start() throws Exception {
		mc = ConsoleStart.start();
		scr = MainControl.scr2;
	}

	@Test
	void judgePairsOverTheSocketAndGetsEventAndRound() throws Exception {
		ConsoleStart.apply(mc, "1", 1, 1, "C1");
		skt = new Socket(InetAddress.getByName(MainControl.list_rule.get(9)), 8800,
				InetAddress.getByName("127.0.0.2"), 0);
		skt.setSoTimeout(10000);
		// The output stream header is flushed and the name is sent first. Building the
		// ObjectInputStream reads the console's header, so it is made only after pairing.
		ObjectOutputStream oos = new ObjectOutputStream(skt.getOutputStream());
		oos.flush();
		oos.writeObject("Judge A");
		mc.btn_pair[0].doClick();
		ObjectInputStream ois = new ObjectInputStream(skt.getInputStream());
		// Judge 0, then "1", then event "1".
		assertEquals("011", ois.readObject());
		// waitFor polls for up to 5 s and returns silently, so the assertion after it still
		// decides the result.
		ConsoleStart.waitFor(() -> MainControl.ed_jdgName[0].getText().equals("Judge A"));
		assertEquals("Judge A", MainControl.ed_jdgName[0].getText());
		assertEquals("127.0.0.2", MainControl.ed_jdgIp[0].getText());

		// Applying again sends the new event "2" as "012", because judge 0 now counts as paired.
		ConsoleStart.apply(mc, "2", 1, 1, "C1");
		assertEquals("012", ois.readObject());
		// With one judge set and paired, Start sends round 1 as "R1".
		mc.btn_start.doClick();
		mc.btn_stop.doClick();
		assertEquals("R1", ois.readObject());

		// Judge 0, side 2 (the Hong side), round 1: the cells of lb_scrScr2 row 0 fill, with 9.0
		// as the total.
		oos.writeObject("0#2#1#3.5#5.5");
		ConsoleStart.waitFor(() -> scr.lb_scrScr2[0][4].getText().equals("9.0"));
		assertEquals("3.5", scr.lb_scrScr2[0][0].getText());
		assertEquals("9.0", scr.lb_scrScr2[0][4].getText());
	}

	@Test
	void applyShowsTheEventsBodyAndItsRounds() {
		// Set before Apply, which copies it onto the display.
		mc.ed_ttl.setText("Final");
		ConsoleStart.apply(mc, "1", 3, 2, "C1");
		assertEquals(0, MainControl.valEvt);
		assertTrue(scr.p_sglScore.isVisible());
		assertFalse(scr.p_plyer1.isVisible() || scr.p_main.isVisible());
		assertTrue(scr.lb_sglScr[0][2].isVisible());
		assertEquals(2, mc.cb_round.getItemCount());
		assertEquals("Final", scr.lb_ttl.getText());

		ConsoleStart.apply(mc, "2", 3, 1, "C1");
		assertEquals(1, MainControl.valEvt);
		assertTrue(scr.p_plyer1.isVisible() && scr.p_plyer2.isVisible());
		assertFalse(scr.p_sglScore.isVisible() || scr.p_main.isVisible());
		assertFalse(scr.lb_scrScr1[0][2].isVisible() || scr.lb_avg2[1].isVisible());
		assertEquals(1, mc.cb_round.getItemCount());

		ConsoleStart.apply(mc, "4", 3, 1, "C1");
		assertEquals(3, MainControl.valEvt);
		assertTrue(scr.p_main.isVisible());
		assertFalse(scr.p_plyer1.isVisible() || scr.lb_scrCutName[4].isVisible());
		assertEquals("0.00", scr.lb_scrCutResult[0].getText());

		ConsoleStart.apply(mc, "6", 3, 1, "C1");
		assertEquals(4, MainControl.valEvt);
		assertTrue(scr.p_main.isVisible() && scr.lb_scrCutName[5].isVisible());
	}

	@Test
	void clockTurnsRedPastTheTimeLimitAndResetClearsIt() throws Exception {
		// A one-second limit with seven unpaired judges: Start reports this and sends nothing but
		// still runs the clock. After 2.5 s the clock has ticked twice and is past the limit.
		mc.ed_time.setText("1");
		ConsoleStart.apply(mc, "1", 7, 1, "C1");
		mc.btn_start.doClick();
		assertEquals("Not every judge is paired: the round was not sent", mc.lb_msg.getText());
		Thread.sleep(2500);
		mc.btn_stop.doClick();
		assertEquals("0:02", scr.match_time.getText());
		assertEquals(Color.red, scr.match_time.getForeground());

		mc.btn_reset.doClick();
		assertEquals("0:00", scr.match_time.getText());
		assertEquals(Color.white, scr.match_time.getForeground());
		// Puts back the time the other tests rely on, because the console is shared.
		mc.ed_time.setText("90");
	}

	@Test
	void reverseSwapsTheHalves() {
		ConsoleStart.apply(mc, "2", 3, 1, "C1");
		int x1 = scr.p_plyer1.getX();
		int x2 = scr.p_plyer2.getX();
		assertTrue(x1 < x2);
		mc.btn_reverse.doClick();
		assertEquals(x2, scr.p_plyer1.getX());
		assertEquals(x1, scr.p_plyer2.getX());
		mc.btn_reverse.doClick();
		assertEquals(x1, scr.p_plyer1.getX());
	}

	@Test
	void playersPutNamesNationsAndFormsOnTheDisplay() {
		for (int i = 0; i < 6; i++) {
			mc.ed_name[i].setText("P" + (i + 1));
			// Nation index i % 3 + 1 gives rows 1, 2 and 3 the first three nation.txt entries,
			// expected as KOR, JPN and USA, and gives row 6 the third entry again.
			mc.cb_nation[i].setSelectedIndex(i % 3 + 1);
		}
		mc.ed_ps[0].setText("Form A");
		mc.ed_preScr.setText("1.250");
		ConsoleStart.apply(mc, "1", 3, 1, "C1");
		// doClick toggles the box, and it may already be on from an earlier test.
		if (!mc.chk_preScr.isSelected())
			mc.chk_preScr.doClick();
		assertEquals("1", MainControl.list_rule.get(10));
		assertTrue(scr.lb_valPreScr.isVisible());
		mc.btn_players.doClick();
		assertEquals("P1", scr.lb_sglName.getText());
		assertEquals("KOR", scr.lb_sglFrom.getText());
		assertEquals("1.250", scr.lb_valPreScr.getText());
		assertEquals("Form A", scr.lb_ps[0].getText());

		ConsoleStart.apply(mc, "2", 3, 1, "C1");
		mc.btn_players.doClick();
		assertEquals("P1", scr.lb_cName.getText());
		assertEquals("P2", scr.lb_hName.getText());
		assertEquals("JPN", scr.lb_hFrom.getText());

		ConsoleStart.apply(mc, "6", 3, 1, "C1");
		mc.btn_players.doClick();
		assertEquals("P6", scr.lb_scrCutName[5].getText());
		assertEquals("USA", scr.lb_scrCutFrom[5].getText());
	}

	@Test
	void registrationFailsWithTheKeyServerOutOfReach() {
		assertFalse(new PrgRegist(mc).compareKeyNum("ABC-KOR-12345"));
		assertFalse(new File("temp/licbk.txt").exists());
	}
}
