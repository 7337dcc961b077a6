/*
 * Measures network round-trip time to a TCP server by sending a fixed payload between one and five
 * times and averaging the timings. getDelayTime starts a background thread that opens the socket
 * with tcpInit, times each exchange with sendTCP and closes with closeTcpsocket. Results and error
 * codes travel back as Message.arg1 through a Handler on the main looper to the stored listener.
 * The socket, streams, counters, address and listener are all static, so overlapping runs share
 * them.
 */
package com.valnoto.idocr.sdk.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.valnoto.idocr.sdk.listener.OnGetDelayListener;
import com.valnoto.idocr.travel.ByteUtil;
import com.valnoto.idocr.travel.LogUtil;
import com.valnoto.idocr.travel.ReaderState;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;

public class DelayUtil {
    private static final String TAG = "IdOcrSdk";
    public static Socket msocket;
    public static long average;
    public static int failedTime;
    public static String mIp="delay.server.example";
    public static int mPort=9999;
    public static OnGetDelayListener mListener;

    /**
     * Every result reaches onSuccess, including negative error codes such as -20003. The text
     * stored in ReaderState keeps positive values and shows 0 otherwise.
     */
    public static Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mListener != null) {
                ReaderState.delayText = msg.arg1 > 0 ? msg.arg1 + "" : "0";
                mListener.onSuccess(msg.arg1);
            }
        }
    };

    /**
     * Overwrites the static target, so later calls without an address reuse it.
     */
    public static void getDelayTime(String ip, int port,int count, OnGetDelayListener listener){
        mIp=ip;
        mPort=port;
        getDelayTime(count,listener);
    }
    // 获取延时，采用tcp方式，测试1-5次
    public static void getDelayTime(int count, OnGetDelayListener listener) {
        LogUtil.log( "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~时延开始~~~~~~~~~~~~~~~~~~~~~~~~~~~~~", LogUtil.TAG_DEBUG);
        if (listener == null) {
            Log.e(TAG, "DelayUtil方法调用错误，参数不能为空");
            return;
        }
        mListener = listener;
        // Only 1 to 5 rounds are accepted; anything else reports -13011 through onFailed.
        if (count <= 0 || count > 5) {
            listener.onFailed(-13011);//参数错误
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
               //  tcp方式
                average = 0;
                byte[] message = ByteUtil.fromHex("48454C4C574F5244");
                int tcpflag=tcpInit(mIp, mPort);
                LogUtil.log("tcpflag:"+tcpflag, LogUtil.TAG_DEBUG);
                // A connection failure posts its negative code and skips all rounds.
                if (tcpflag<0){
                    Message message2 = new Message();
                    message2.arg1 = tcpflag;
                    mHandler.sendMessage(message2);
                    return;
                }
                failedTime=0;
                long totletime = 0;
                int rounds = count;
                for (int i = 0; i < count; i++) {
                    long time = sendTCP(message);
                    // A negative time is an error code, which is posted at once. rounds becomes
                    // the number of finished rounds, so the average covers only those.
                    if (time < 0) {
                        Message message2 = new Message();
                        message2.arg1 = (int) time;
                        mHandler.sendMessage(message2);
                        rounds = i;
                        break;
                    } else {
                        totletime += time;
                    }
                }
                // A round with a wrong reply adds 0 ms but counts in failedTime, so it is left out
                // of the divisor. For example, 40, 0 (failed), 60 and 50 ms give 150 / (4 - 1) =
                // 50. With a total of 0, no average is posted.
                if (totletime>0){
                    if (failedTime!=0 && failedTime<rounds){
                        average = totletime / (rounds - failedTime);
                    }else if (totletime!=0){
                        average = totletime / rounds;
                    }
                    Message message2 = new Message();
                    message2.arg1 = (int) average;
                    mHandler.sendMessage(message2);
                    LogUtil.log("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~时延结束~~~~~~~~~~~~~~~~~~~~~~~~~~~~~"+"总:"+totletime+"  -  平均:"+average, LogUtil.TAG_DEBUG);
                }
                try {
                    closeTcpsocket();
                } catch (IOException e) {
                }
            }
        }).start();

    }
    
    public static OutputStream socketOut = null;
    public static InputStream socketIn = null;
    public static void closeTcpsocket() throws IOException {

        LogUtil.log( "closeTcpsocket",  LogUtil.TAG_DEBUG);
        if (socketIn != null) socketIn.close();
        if (socketOut != null) socketOut.close();
        if (msocket != null) msocket.close();
    }

    /* 报文传输  */
    public static long sendTCP(byte[] message) {
        // Times one exchange from before the write until the reply is read, with a 5 s read limit.
        // A reply that is not the expected two bytes counts in failedTime and returns 0. A timeout
        // returns -20003, and any other exception, such as a missing socket, returns -20004.
        byte[] READ_BUFFER=new byte[2];
        try {
            long currentTime = System.currentTimeMillis();
            LogUtil.log("  Delay sendTCP in  "+ ByteUtil.toHex(message), LogUtil.TAG_DEBUG);
            sendcardtran(socketOut,message);
            msocket.setSoTimeout(5000);
            int num=socketIn.read(READ_BUFFER);
            long duration=0;
            if (!"4F4B".equals(ByteUtil.toHex(READ_BUFFER)) || num!=2){
                failedTime++;
            }else {
                duration = (System.currentTimeMillis() - currentTime);
            }
            LogUtil.log( "  Delay sendTCP out  "+ByteUtil.toHex(READ_BUFFER) +"   length "+num+"  时间  "+duration,LogUtil.TAG_DEBUG);
            return duration;
        } catch(SocketTimeoutException e1){
            LogUtil.log(e1);
            return -20003; //网络访问超时
        } catch (Exception e) {
            LogUtil.log(e);
            return -20004;//系统错误
        }
    }

    /*指令下发*/
    public static void sendcardtran( OutputStream socketOut,byte[] message) throws IOException {
        // Writes nothing when either argument is null.
        if( message != null && socketOut!= null)
        {
            socketOut.write(message, 0, message.length);
            socketOut.flush();
        }
    }
    
    /* TCP初始化建立链接，返回值: 0成功；-20003网络访问超时；-20004系统错误 */
    public static int tcpInit(String ip,int port) {
        try {
            msocket = new Socket();
            SocketAddress socketAddress = new InetSocketAddress(ip, port);
            msocket.connect(socketAddress, 3*1000);
            if (!msocket.isConnected()) {
                // This shorter second attempt runs only if the first connect returned unconnected.
                msocket.connect(socketAddress, 2 * 1000);
            }
            // Each later read waits at most 5 s, and small writes go out without Nagle buffering.
            msocket.setSoTimeout(5000);
            msocket.setTcpNoDelay(true);
            socketOut = msocket.getOutputStream();
            socketIn = msocket.getInputStream();
            return 0;
        }catch(SocketTimeoutException e1){
            LogUtil.log(e1);
            return -20003; //网络访问超时
        } catch (Exception e) {
            LogUtil.log(e);
            return -20004;//系统错误
        }
    }
}
