/*
 * Listens on TCP port 8800 for judge connections, passes each accepted socket and its judge number
 * to a RcvScore thread, and sends strings through the RcvScore.os entries to every judge or to
 * one. The one-argument constructor must run first, since the no-argument one leaves svSocket
 * null.
 */
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import javax.swing.JOptionPane;

public class JudgeConnect {
	ServerSocket svSocket = null;
	Socket skt = null;
	    JudgeConnect(){
	    }
	    JudgeConnect(String ip){
		try {
			svSocket = new ServerSocket(8800);
	    }catch (IOException e) {
			e.printStackTrace();
			// Failing to bind the port ends the whole program.
			System.exit(0);
		}
	    }
    
	    public void jdgPairing(int jno){
	    	try{
				// Each pairing waits at most 10 seconds; a timeout or any other failure only shows
				// the retry dialog.
				svSocket.setSoTimeout(10000);
				skt = svSocket.accept();
				Thread thr = new Thread(new RcvScore(skt, jno));
				thr.start();
	    	} catch(Exception et){
	    			JOptionPane.showMessageDialog(null, "No response from Judges. Try again.");
	    	}
	    }
	    void sendToAll(String whatis){   	    	
	        for(int i=0;i<MainControl.valJdg;i++){
	        	try{RcvScore.os[i].writeObject(whatis);}
	        	catch(IOException es){JOptionPane.showMessageDialog(null, "Check the Send Judge Connection");}
	        }
	    }
	    
	    void scrChange(int nJdg, String mode){
	    	// Judge numbers at or above MainControl.valJdg are skipped without writing.
	    	if(nJdg>=MainControl.valJdg) return;
	    		try{
	    			RcvScore.os[nJdg].writeObject(mode);
	    		} catch (IOException e1) {
	    			e1.printStackTrace();
	    			JOptionPane.showMessageDialog(null, "Check the Send Judge Connection");
	    		}
	    }
}
