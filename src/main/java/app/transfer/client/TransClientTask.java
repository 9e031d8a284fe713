/*
 * Runs on its own thread as the sending side of a socket file transfer. It connects to the host on
 * port 1965, reads one RcvInfo from the receiver, writes the TransSummary, then streams each
 * file's raw bytes one after another over the same socket. While sending, it writes transStatus
 * and progress onto each TransFile. The callback hears of receiver info, connection, timeout and
 * the final result. Callers build the task with a summary and call start(). Interrupting the
 * thread stops sending at the next buffer boundary.
 */
package app.transfer.client;

import com.peldevio.bisns.p2p.sender.trans.data.RcvInfo;
import com.peldevio.bisns.p2p.sender.trans.data.TransFile;
import com.peldevio.bisns.p2p.sender.trans.data.TransSummary;
import com.peldevio.common.utils.LogUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

public class TransClientTask extends Thread {

    /**
     * All callbacks run on this task's thread, not on the thread that started it.
     */
    public interface TransCallback {
        void onReceiverInfo(RcvInfo rcvInfo);

        void onConnected();

        void onTimeout();

        void onResult(boolean success);
    }

    public String host;
    /**
     * Set from summary.getFileTransfers() in the constructor; run() walks it in order and updates
     * each entry's status and progress.
     */
    public ArrayList<TransFile> files;
    public TransCallback listener;
    public TransSummary summary;

    /**
     * transSummary must be non-null, since its file list is read here.
     */
    public TransClientTask(String host, TransSummary transSummary, TransCallback callback) {
        this.host = host;
        summary = transSummary;
        files = transSummary.getFileTransfers();
        listener = callback;
    }

    public final void notifyResult(boolean success) {
        if (listener != null) {
            listener.onResult(success);
        }
    }

    @Override
    public void run() {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        Socket socket = null;
        ObjectInputStream objectInputStream = null;
        ObjectOutputStream objectOutputStream = null;
        LogUtils.logError("trans@TransClientTask", "TransClientTask start ===》" + System.currentTimeMillis());
        try {
            socket = new Socket();
            socket.bind(null);
            // bind(null) takes an ephemeral local port before connecting. The 10000 ms connect
            // limit surfaces as SocketTimeoutException, which the outer catch turns into
            // onTimeout.
            socket.connect(new InetSocketAddress(host, 1965), 10000);
            LogUtils.logError("trans@TransClientTask", "socket connected ===> " + System.currentTimeMillis());

            inputStream = socket.getInputStream();
            objectInputStream = new ObjectInputStream(inputStream) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    // Only a descriptor named exactly as RcvInfo is resolved. Any other class in
                    // the stream raises InvalidClassException, and the run ends through the outer
                    // catch with onResult(false).
                    if (!desc.getName().equals(RcvInfo.class.getName())) {
                        throw new InvalidClassException(desc.getName(), "unexpected class");
                    }
                    return super.resolveClass(desc);
                }
            };
            // 读取接收端信息
            RcvInfo rcvInfo = (RcvInfo) objectInputStream.readObject();
            if (listener != null) {
                listener.onReceiverInfo(rcvInfo);
            }

            // Writing starts only after the receiver's info has been read, so this side waits for
            // the receiver to send first.
            outputStream = socket.getOutputStream();
            objectOutputStream = new ObjectOutputStream(outputStream);
            // File bytes go later to the raw socket stream, not through this object stream. They
            // follow the serialized summary with no per-file header or length written here.
            objectOutputStream.writeObject(summary);
            if (listener != null) {
                listener.onConnected();
            }
            // Decides who closes the connection: true leaves it to the finally block, false lets
            // the success block below do it.
            boolean interrupted = false;
            for (TransFile file : files) {
                try {
                    interrupted = sendFile(outputStream, file);
                    // 中断发送
                    if (interrupted) {
                        // Status values used here: 0 while bytes are flowing, 1 when done, 2 when
                        // stopped or failed. This overwrites the 1 that sendFile sets even on
                        // interruption.
                        file.transStatus = 2;
                        notifyResult(false);
                        break;
                    }
                    // sendFile also returns false without writing anything when the stream or file
                    // is null, and that case lands here as done.
                    file.transStatus = 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    // 发送异常
                    file.transStatus = 2;
                    notifyResult(false);
                    interrupted = true;
                    break;
                }
            }
            // 发送中断或异常时由 finally 关闭连接
            if (!interrupted) {
                inputStream.close();
                objectInputStream.close();
                outputStream.flush();
                outputStream.close();
                socket.close();
                objectOutputStream.close();
                // Nulling the stream references makes the catch and finally blocks skip them. The
                // socket stays referenced but closed, so their isClosed() checks skip it too.
                inputStream = null;
                objectInputStream = null;
                outputStream = null;
                objectOutputStream = null;
                LogUtils.logDebug("trans@TransClientTask", "文件发送成功");
                // If any close above throws, this line is skipped and the outer catch reports
                // false instead.
                notifyResult(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A timeout gets onTimeout and still gets onResult(false) at the end of this block.
            if (e instanceof SocketTimeoutException && listener != null) {
                listener.onTimeout();
            }
            if (socket != null && !socket.isClosed()) {
                try {
                    socket.close();
                } catch (Exception e0) {
                    e0.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            notifyResult(false);
        } finally {
            if (socket != null && !socket.isClosed()) {
                try {
                    socket.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies one file in 8192-byte chunks to the given stream. It returns true only when the
     * thread's interrupt flag stopped the copy. Open, read and write failures propagate as
     * IOException to run(), which marks the file 2.
     */
    public final boolean sendFile(OutputStream outputStream, TransFile transFile) throws IOException {
        if (outputStream == null || transFile == null) {
            return false;
        }
        LogUtils.logDebug("trans@TransClientTask", "transFileToReceiver 待发送文件 -> " + transFile.filepath);
        InputStream inputStream = new FileInputStream(transFile.filepath);
        long fileLength = transFile.fileLength;
        byte[] buf = new byte[8192];
        // 当前读取的数据总量，用于计算进度
        long curRead = 0;
        int len;
        boolean interrupted = false;
        // isInterrupted() is tested before each read, so an interrupt stops the copy before the
        // next chunk. It does not clear the flag, so run() still sees an interrupted thread.
        while (!(interrupted = isInterrupted()) && (len = inputStream.read(buf)) != -1) {
            outputStream.write(buf, 0, len);
            curRead += len;
            // 计算传送进度
            int progress1000 = (int) (1000L * curRead * 1.0f / fileLength);
            transFile.transStatus = 0;
            transFile.progress = progress1000;
            LogUtils.logInfo("trans@TransClientTask", transFile.filename + " 文件发送进度：" + progress1000);
        }
        inputStream.close();
        // Set even when the copy was interrupted; run() then overwrites it with 2.
        transFile.transStatus = 1;
        return interrupted;
    }
}
