/*
 * Serves one connected judge per thread. The constructor wraps the accepted socket in object
 * streams. run reads the judge's name, answers with an event code and shows the judge's address
 * and name in MainControl. It then passes every later object to MainControl.scoreDisplay until the
 * connection fails.
 */
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.net.Socket;

import javax.swing.JOptionPane;

class RcvScore extends Thread {

	JudgeConnect jc = new JudgeConnect();
	
	Socket socket;           //Accept에서 접속 받은 사용자 소켓
	
	String strClt;
	String strname;
	int jno;
	ObjectInputStream ois;
	
	/**
	 * Shared by all threads: one output stream per judge slot 0 to 6, indexed by jno.
	 */
	static ObjectOutputStream[] os = new ObjectOutputStream[7];
	
	RcvScore() {
	}

	RcvScore(Socket skt, int nj) {
		socket = skt;
		jno = nj;
		
		try {
			// Building the input stream blocks until the judge sends its stream header;
			// resolveClass then admits only classes directly in java.lang, so java.lang.String
			// passes while java.util.Date or any array type is refused.
			ois = new ObjectInputStream(socket.getInputStream()) {
				@Override
				protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
					String name = desc.getName();
					int idx = name.lastIndexOf('.');
					if (idx < 0 || !"java.lang".equals(name.substring(0, idx))) {
						throw new InvalidClassException(name, "Unexpected class in judge stream");
					}
					return super.resolveClass(desc);
				}
			};
			os[jno] = new ObjectOutputStream(socket.getOutputStream());
		}
		catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void run() {
		
		try 
		{
			strClt = socket.getInetAddress().toString();
			Object obj = ois.readObject();
			strname = String.valueOf(obj);
			
			// Judge index, a literal 1, then the event number: jno 2 with strEvtNo "05" gives
			// "2105".
			String event = jno + "1" + MainControl.strEvtNo;
			
			os[jno].writeObject(event);
			
			// substring(1) drops the leading slash of the address text.
			MainControl.ed_jdgIp[jno].setText(strClt.substring(1));
			MainControl.ed_jdgName[jno].setText(strname);
			
			// ois is never reset to null, so the loop ends only by an exception, such as the judge
			// closing the connection.
			while (ois != null) 
			{
				obj = ois.readObject();
				MainControl.scoreDisplay(String.valueOf(obj));
			}					
		} 
		catch (ClassNotFoundException e1) 
		{
			e1.printStackTrace();
		}
		catch (IOException e1) 
		{
			// connection lost: report the judge and clear its slot
			String strTemp = strClt.substring(1);
			
			// The lost judge is reported and slot jno cleared only when its address is still
			// listed; the finally block closes the socket on every path.
			for (int i = 0; i < MainControl.valJdg; i++) 
			{				
				if (strTemp.equals(MainControl.ed_jdgIp[i].getText())) 
				{
					strTemp = MainControl.ed_jdgName[jno].getText();
					JOptionPane.showMessageDialog(null, "Check the Judge '" + strTemp + "'" + " Connection");

					MainControl.ed_jdgIp[jno].setText("ip");
					MainControl.ed_jdgName[jno].setText("");
										
					try 
					{
						os[jno].close();
						return;
					} 
					catch (IOException e) 
					{
						e.printStackTrace();
					}
				}
			}
		}
		finally
		{
			try 
			{
				socket.close();
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			}
		}
	}
}
