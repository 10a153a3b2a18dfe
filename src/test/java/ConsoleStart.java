import java.awt.Frame;
import java.io.File;
import java.util.function.BooleanSupplier;

/** Starts the program as a user does, once per test JVM (each test class has its own). */
class ConsoleStart {

	static MainControl start() throws Exception {
		// Leftover day files would change rankings and T rows, so every test class starts with
		// none.
		File[] old = new File("matchresult").listFiles();
		if (old != null)
			for (File f : old)
				f.delete();
		MainControl.main(new String[0]);
		// main returns nothing, so the console is found among the open frames.
		for (Frame frm : Frame.getFrames())
			if (frm instanceof MainControl)
				return (MainControl) frm;
		throw new IllegalStateException("no console");
	}

	// settings on the console, then Apply and Reset
	static void apply(MainControl mc, String evt, int jdg, int rnd, String group) {
		mc.cb_evt.setSelectedItem(evt);
		mc.cb_jdg.setSelectedIndex(jdg - 1);
		mc.cb_rnd.setSelectedIndex(rnd - 1);
		MainControl.ed_mgr.setText(group);
		mc.btn_apply.doClick();
		// Reset after Apply clears the scores kept from the last test.
		mc.btn_reset.doClick();
	}

	static void waitFor(BooleanSupplier cond) throws InterruptedException {
		// This waits at most 100 × 50 ms, or 5 s, and never fails on its own; the caller's assert
		// does.
		for (int i = 0; i < 100 && !cond.getAsBoolean(); i++)
			Thread.sleep(50);
	}
}
