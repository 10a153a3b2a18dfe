// Stand-in for the licence key server (FTP), an outside server that cannot be had here. It
// greets, then refuses every login and command: no key ever passes through it.
// Run: java stubs/KeyServer.java [PORT]   (21); point keyserver.example at 127.0.0.1 in /etc/hosts
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

public class KeyServer {

	public static void main(String[] args) throws Exception {
		ServerSocket svSocket = new ServerSocket((args.length > 0) ? Integer.parseInt(args[0]) : 21);
		System.out.println("key server on port " + svSocket.getLocalPort() + ", refusing everything");
		while (true) {
			try (Socket skt = svSocket.accept()) {
				BufferedReader in = new BufferedReader(new InputStreamReader(skt.getInputStream()));
				OutputStream out = skt.getOutputStream();
				out.write("220 Licence key server\r\n".getBytes());
				String line;
				while ((line = in.readLine()) != null) {
					System.out.println(line.startsWith("PASS") ? "PASS ****" : line);
					// Even QUIT gets 530 here; FTP servers answer QUIT with 221.
					out.write("530 Refused\r\n".getBytes());
					if (line.toUpperCase().startsWith("QUIT"))
						break;
				}
			} catch (Exception e) {
				System.out.println("connection ended: " + e);
			}
		}
	}
}
