/*
 * Opens the MatchResult window with the console's Result button after writing today's S or T file
 * for group C1. It then checks the window's table, the winner-match files and row deletion. Rows
 * are pressed with synthetic mouse events, and buttons are found by their text in the window's
 * component tree.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.List;

import javax.swing.JButton;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MatchResultTest {

	static MainControl mc;

	@BeforeAll
	static void start() throws Exception {
		mc = ConsoleStart.start();
	}

	// today's file of the group, opened with the console's Result
	static MatchResult open(String kind, String... rows) throws Exception {
		// Each Result press reloads the table, so the window shows the rows just written.
		Files.write(Paths.get(MainControl.resultPath(kind)), List.of(rows));
		mc.btn_result.doClick();
		assertTrue(MainControl.mchresult);
		return mc.mr;
	}

	static List<String> winFile(String kind) throws Exception {
		// Unlike resultPath, this name has the group fixed as C1, so every test here uses group
		// C1.
		return Files.readAllLines(Paths.get("matchresult/Win" + LocalDate.now() + "(C1)" + kind + ".txt"));
	}

	static JButton button(Container c, String text) {
		// Searches nested containers depth-first; the first button with exactly this text wins,
		// and null comes back when there is none.
		for (Component cp : c.getComponents()) {
			JButton btn = (cp instanceof JButton && ((JButton) cp).getText().equals(text)) ? (JButton) cp
					: (cp instanceof Container) ? button((Container) cp, text) : null;
			if (btn != null)
				return btn;
		}
		return null;
	}

	static void press(MatchResult mr, int row, int modifiers) {
		Rectangle rc = mr.mrs_tb.getCellRect(row, 0, true);
		// A press 2 px inside column 0 of the row, carrying modifiers such as shift, as a real
		// mouse press would.
		mr.mrs_tb.dispatchEvent(new MouseEvent(mr.mrs_tb, MouseEvent.MOUSE_PRESSED, 0, modifiers, rc.x + 2,
				rc.y + 2, 1, false));
	}

	@Test
	void winnerMatchWritesTheCutOffRowsReversed() throws Exception {
		ConsoleStart.apply(mc, "1", 3, 1, "C1");
		MatchResult mr = open("S", "C1#1#Kim#KOR#8.500", "C1#2#Sato#JPN#8.100", "C1#3#Lee#USA#7.900");
		assertEquals(3, mr.mrs_tb.getRowCount());
		// A cutoff of 2 keeps the two top rows, which the asserted file lists in reverse order.
		mr.ed_cutoff.setText("2");
		mr.btn_sWinMch.doClick();
		assertEquals(List.of("C1#2 #Sato #JPN #8.100", "C1#1 #Kim #KOR #8.500"), winFile("S"));
	}

	@Test
	void winnerMatchPairsTheTRowsAndLeavesTheOddOneAlone() throws Exception {
		ConsoleStart.apply(mc, "2", 3, 1, "C1");
		MatchResult mr = open("T", "C1#A#KOR#8.5#8.1#B#JPN", "C1#C#USA#8.4#8.0#D#FRA", "C1#E#GER#8.3#7.9#F#BRA");
		assertEquals(3, mr.mrt_tb.getRowCount());
		mr.btn_tWinMch.doClick();
		// Rows 1 and 2 make match 1; the odd third winner is paired with the placeholders Name and
		// From.
		assertEquals(List.of("C1#1#A#KOR#C#USA", "C1#2#E#GER#Name#From"), winFile("T"));
	}

	@Test
	void deleteRemovesTheSelectedRowsAndOkCloses() throws Exception {
		ConsoleStart.apply(mc, "1", 3, 1, "C1");
		MatchResult mr = open("S", "C1#1#Kim#KOR#8.500", "C1#2#Sato#JPN#8.100", "C1#3#Lee#USA#7.900");
		JButton btn_del = button(mr, "Delete");
		// before any row is pressed, the one selected row goes
		mr.initRow = -1;
		mr.mrs_tb.setRowSelectionInterval(1, 1);
		btn_del.doClick();
		assertEquals(2, mr.mrs_tb.getRowCount());
		assertEquals("Lee", mr.mrs_model.getValueAt(1, 2));

		// a press and a shift-press select both rows, and both go
		mc.btn_result.doClick();
		press(mr, 0, 0);
		// A press on row 0, then a shift-press on row 2, selects rows 0 to 2.
		press(mr, 2, InputEvent.SHIFT_DOWN_MASK);
		assertEquals(3, mr.mrs_tb.getSelectedRowCount());
		btn_del.doClick();
		assertEquals(0, mr.mrs_tb.getRowCount());

		button(mr, "OK").doClick();
		// OK clears the flag, so the next Result builds a new window.
		assertFalse(MainControl.mchresult);
	}

	@Test
	void deleteTakesRowsFromTheShownTableAfterTheEventChanged() throws Exception {
		ConsoleStart.apply(mc, "1", 3, 1, "C1");
		MatchResult mr = open("S", "C1#1#Kim#KOR#8.500", "C1#2#Sato#JPN#8.100");
		// the S table stays shown while the console turns to a two-player event
		ConsoleStart.apply(mc, "2", 3, 1, "C1");
		mr.initRow = -1;
		mr.mrs_tb.setRowSelectionInterval(0, 0);
		button(mr, "Delete").doClick();
		assertEquals(1, mr.mrs_tb.getRowCount());
		assertEquals("Sato", mr.mrs_model.getValueAt(0, 2));
	}
}
