// Stand-in for a judge's tablet, an outside program that cannot be had here. It connects to the
// console on port 8800, sends the judge's name, prints every string the console sends, and sends
// each typed line "s#r#a#p" as "j#s#r#a#p", j being the first character of the pairing answer.
// Run: java stubs/JudgeClient.java NAME [HOST] [LOCAL]   (HOST 127.0.0.1; LOCAL e.g. 127.0.0.2)
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.Socket;

public class JudgeClient {

	static String strJno = null;

	public static void main(String[] args) throws Exception {
		String host = (args.length > 1) ? args[1] : "127.0.0.1";
		InetAddress local = (args.length > 2) ? InetAddress.getByName(args[2]) : null;
		Socket skt = new Socket(InetAddress.getByName(host), 8800, local, 0);

		// the console reads our stream header before it answers with its own
		ObjectOutputStream oos = new ObjectOutputStream(skt.getOutputStream());
		oos.flush();
		oos.writeObject(args[0]);
		oos.flush();
		System.out.println("connected; waiting for the console to pair " + args[0]);
		ObjectInputStream ois = new ObjectInputStream(skt.getInputStream());

		Thread thr = new Thread(new Runnable() {
			public void run() {
				try {
					while (true) {
						String str = String.valueOf(ois.readObject());
						if (strJno == null)
							strJno = str.substring(0, 1);
						System.out.println("console: " + str);
					}
				} catch (Exception e) {
					System.out.println("connection closed");
					System.exit(0);
				}
			}
		});
		thr.start();

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			if (strJno == null)
				System.out.println("not paired yet");
			else if (!line.trim().isEmpty()) {
				oos.writeObject(strJno + "#" + line.trim());
				oos.flush();
			}
		}
		skt.close();
	}
}
