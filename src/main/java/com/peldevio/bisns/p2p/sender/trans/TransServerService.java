/*
 * Runs a one-shot receiver on port 1965. Each handled intent closes any earlier connection and
 * waits for one client. It sends the client an RcvInfo stamped with the current time, reads a
 * TransSummary, and then reads the listed files one after another from the same socket stream into
 * the Wi-Fi P2P folder. Progress and status are written into the shared TransFile objects as bytes
 * arrive. A bound client gets the service through LocalBinder, registers a TransListener, and
 * receives onSummary once and onFinished with the outcome. The socket and stream fields are shared
 * by onHandleIntent, closeConnections and onDestroy, and every exit from onHandleIntent ends in
 * closeConnections.
 */
package com.peldevio.bisns.p2p.sender.trans;

import android.app.IntentService;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import app.file.FileUtils;
import app.file.StoragePaths;

import com.peldevio.bisns.p2p.sender.trans.data.RcvInfo;
import com.peldevio.bisns.p2p.sender.trans.data.TransFile;
import com.peldevio.bisns.p2p.sender.trans.data.TransSummary;
import com.peldevio.common.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;

public class TransServerService extends IntentService {

    /**
     * Invoked from the IntentService worker thread that runs onHandleIntent. When it is null,
     * results are simply not reported.
     */
    public TransListener listener;

    public ServerSocket serverSocket;
    public InputStream inputStream;
    public OutputStream outputStream;
    public ObjectInputStream objectInputStream;
    public ObjectOutputStream objectOutputStream;
    public Socket socket;

    public TransServerService() {
        super("WifiServerService");
    }

    /**
     * Closes each resource in its own try so that one failing close does not skip the rest. A
     * field is set to null only when its close succeeded, so a second call after full success does
     * nothing.
     */
    public void closeConnections() {
        if (serverSocket != null && !serverSocket.isClosed()) {
            try {
                serverSocket.close();
                serverSocket = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (inputStream != null) {
            try {
                inputStream.close();
                inputStream = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (outputStream != null) {
            try {
                outputStream.close();
                outputStream = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (objectInputStream != null) {
            try {
                objectInputStream.close();
                objectInputStream = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (objectOutputStream != null) {
            try {
                objectOutputStream.close();
                objectOutputStream = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (socket != null) {
            try {
                socket.close();
                socket = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closes the client socket but keeps the field, so receiveFile's isClosed check then treats
     * the transfer as canceled on its next pass.
     */
    public void closeSocket() {
        if (null != socket) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public final void notifyResult(boolean b) {
        if(listener!=null){
            listener.onFinished(b);
        }
    }

    /**
     * 接收网络文件
     *
     * @return 接收被中断或未接收完整时返回true
     */
    public final boolean receiveFile(InputStream is, TransFile fileTransfer) throws IOException {
        //无网络文件
        if (is == null || fileTransfer == null || socket == null) {
            // A missing stream, file entry or socket counts as an interrupted receive.
            return true;
        }

        String saveFolder = StoragePaths.getWifiP2pDir();
        File folder = new File(saveFolder);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The saved name is the last path element of the sender's filepath, made unique inside the
        // P2P folder by FileUtils.getUniqueFile. The chosen absolute path is recorded in savePath.
        File file = new File(fileTransfer.filepath);
        String fileName = file.getName();
        File saveFile = FileUtils.getUniqueFile(saveFolder, fileName);
        fileTransfer.savePath = saveFile.getAbsolutePath();

        FileOutputStream fos = new FileOutputStream(saveFile);

        // The buffer never asks for more than the bytes still owed for this file, because the same
        // stream carries the next file right after. If each read fills the buffer, a 20000-byte
        // file reads 8192, then 8192, and then only the remaining 3616.
        byte[] buf = new byte[8192];
        long rlength = fileTransfer.fileLength;
        if (rlength < 8192) {
            // For a zero-length file the buffer is empty. The read returns 0, the loop ends
            // because 0 is not below 0, and the method returns false.
            buf = new byte[(int) rlength];
        }
        long total = 0;
        int len = 0;
        boolean isCanceled;
        do {
            // Checked before every read, so a socket closed elsewhere stops the loop at the next
            // pass. Bytes already written stay in the saved file.
            isCanceled = socket.isClosed() || socket.isInputShutdown();
            if (isCanceled) {
                break;
            }
            // If the stream ends before fileLength bytes arrive, the loop stops, and the final
            // size comparison reports the file as incomplete.
            if ((len = is.read(buf)) == -1) {
                break;
            }
            fos.write(buf, 0, len);
            total += len;
            long fileLength = fileTransfer.fileLength;
            if (fileLength - total < 8192 && fileLength - total > 0) {
                buf = new byte[(int) (fileLength - total)];
            }
            // Scaled to 0–1000 to match TransProgressView. For example, 10000 of 20000 bytes gives
            // 500.
            int progress = (int) (1000L * total * 1.0f / fileLength);
            LogUtils.logInfo("trans@TransServerService", fileName + " 文件接收进度: " + progress);

            // 0 marks the file as in progress. onHandleIntent later sets 1 for done or 2 for
            // failed.
            fileTransfer.transStatus = 0;
            fileTransfer.progress = progress;
        } while (total < fileTransfer.fileLength);
        fos.flush();
        fos.close();

        if (isCanceled) {
            return true;
        }

        // True when the stream ended before the full length arrived.
        return total < fileTransfer.fileLength;
    }

    public void setListener(TransListener listener) {
        this.listener = listener;
    }

    /**
     * Deserialization through this stream resolves only the TransSummary, TransFile and ArrayList
     * class descriptors. Any other class throws InvalidClassException, which the outer catch in
     * onHandleIntent turns into a false result.
     */
    private ObjectInputStream openSummaryStream(InputStream in) throws IOException {
        return new ObjectInputStream(in) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                String name = desc.getName();
                if (!name.equals(TransSummary.class.getName())
                        && !name.equals(TransFile.class.getName())
                        && !name.equals(ArrayList.class.getName())) {
                    throw new InvalidClassException(name, "unexpected class");
                }
                return super.resolveClass(desc);
            }
        };
    }


    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.logError("trans@TransServerService", "onBind");
        // Returns a binder that exposes this instance. Binding alone does not run onHandleIntent,
        // which needs an intent delivered through startService.
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.logError("trans@TransServerService", "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.logError("trans@TransServerService", "onDestroy");
        // Releases the sockets if the service is destroyed while it is still waiting or receiving.
        closeConnections();
    }

    @Override
    public void onHandleIntent(Intent intent) {
        LogUtils.logError("trans@TransServerService", "onHandleIntent");
        // Drops any connection left from an earlier intent before the port is bound again.
        closeConnections();
        try {
            serverSocket = new ServerSocket();
            // Address reuse lets a new bind to 1965 succeed while the previous socket is still
            // lingering after close.
            serverSocket.setReuseAddress(true);
            serverSocket.bind(new InetSocketAddress(1965));
            // Blocks until a client connects, and only that one client is served per intent.
            socket = serverSocket.accept();
            LogUtils.logDebug("trans@TransServerService", "客户端IP地址 : " + socket.getInetAddress().getHostAddress());

            outputStream = socket.getOutputStream();
            // The output stream is created and RcvInfo is written before the input side is opened,
            // because the ObjectInputStream constructor blocks until the peer's stream header
            // arrives.
            objectOutputStream = new ObjectOutputStream(outputStream);
            RcvInfo rcvInfo = new RcvInfo();
            rcvInfo.extend = String.valueOf(System.currentTimeMillis());
            objectOutputStream.writeObject(rcvInfo);

            inputStream = socket.getInputStream();
            objectInputStream = openSummaryStream(inputStream);
            TransSummary fileSummary = (TransSummary) objectInputStream.readObject();
            // onSummary fires before any file bytes are read, so the listener holds the same
            // TransFile objects whose progress and status receiveFile later updates.
            if (listener != null) {
                listener.onSummary(fileSummary);
            }

            // Files are received in list order, one after another. A null list throws here and is
            // reported as a failure through the outer catch.
            for (TransFile transFile : fileSummary.getFileTransfers()) {
                LogUtils.logDebug("trans@TransServerService", "待接收的文件: " + transFile);
                try {
                    boolean canceled = receiveFile(inputStream, transFile);
                    // The first failed file stops the whole transfer. Later entries keep their
                    // default status 0 and are not received.
                    if (canceled) {
                        LogUtils.logDebug("trans@TransServerService", transFile.filename + " 接收失败！！");
                        transFile.transStatus = 2;
                        notifyResult(false);
                        return;
                    } else {
                        transFile.transStatus = 1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    transFile.transStatus = 2;
                    notifyResult(false);
                    return;
                }

            }
            // Closes and clears the fields on success. The finally block still runs after the
            // return and closes the socket field through closeConnections, since that field is not
            // nulled here.
            serverSocket.close();
            inputStream.close();
            objectInputStream.close();
            outputStream.close();
            objectOutputStream.close();

            serverSocket = null;
            inputStream = null;
            outputStream = null;
            objectInputStream = null;
            objectOutputStream = null;
            //socket会在上面的outputStream.close()关闭

            notifyResult(true);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            closeConnections();
        }

        // Reached only when the outer try threw. Because the inner failure paths return early,
        // each failure reports false exactly once.
        notifyResult(false);
    }


    /**
     * 供绑定方获取服务实例
     */
    public class LocalBinder extends Binder {
        /**
         * Lets a bound component reach this instance and call setListener on it directly.
         */
        public TransServerService getService() {
            return TransServerService.this;        //返回本Service的实例
        }
    }

    /**
     * 接收消息
     */
    public interface TransListener {
        /*
        接收结束
         */
        void onFinished(boolean success);

        /*
        接收到文件摘要
         */
        void onSummary(TransSummary summary);
    }
}
