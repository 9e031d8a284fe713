package com.peldevio.bisns.p2p;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.R;
import com.peldevio.bisns.cmn.file_selector.FileSelectAc;
import com.peldevio.bisns.p2p.receiver.P2pReceiverActivity;
import com.peldevio.bisns.p2p.sender.P2pSenderActivity;
import com.peldevio.bisns.p2p.sender.trans.TransServerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.file.StoragePaths;
import app.fileselect.FileSelectFragment;
import app.files2.FileItem;

/** Job 43: Wi-Fi Direct transfer, sender and receiver of this machine talking over port 1965. */
@RunWith(RobolectricTestRunner.class)
public class P2pTransferTest {

    @Test
    public void senderSendsPickedFilesToTheReceiver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so neither screen stops to request the permission.
        shadowOf(app).grantPermissions(Manifest.permission.NEARBY_WIFI_DEVICES);
        File docs = filescan.FileScanner.documentsDir; // where the file picker finds them
        docs.mkdirs();
        File a = new File(docs, "a.txt");
        Files.write(a.toPath(), "hello over wifi direct".getBytes(StandardCharsets.UTF_8));
        File b = new File(docs, "b.txt");
        // b is 20000 zero bytes, larger than a's short text, so more than a tiny payload is
        // compared byte for byte.
        Files.write(b.toPath(), new byte[20000]);

        WifiP2pActivity entry = Robolectric.buildActivity(WifiP2pActivity.class).setup().get();

        // Receive: the receiver screen starts the socket server service and binds to it.
        entry.binding.textView.performClick();
        // The click only records the Intent; the receiver activity is built from it further down.
        Intent receive = shadowOf(entry).getNextStartedActivity();
        assertEquals(P2pReceiverActivity.class.getName(), receive.getComponent().getClassName());
        // Robolectric does not run services by itself, so the service is created here and its
        // binder is registered for its ComponentName; the receiver's bindService call then
        // connects to this instance.
        Intent serviceIntent = new Intent(app, TransServerService.class);
        ServiceController<TransServerService> serviceController =
                Robolectric.buildService(TransServerService.class, serviceIntent).create();
        TransServerService service = serviceController.get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, TransServerService.class), service.onBind(serviceIntent));
        // setup runs the receiver's lifecycle, during which it asks to start the service, as the
        // following assert checks.
        ActivityController<P2pReceiverActivity> receiverController =
                Robolectric.buildActivity(P2pReceiverActivity.class, receive).setup();
        P2pReceiverActivity receiver = receiverController.get();
        assertEquals(TransServerService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Drains the looper so queued main-thread callbacks, such as the bind connection, reach
        // the receiver.
        ShadowLooper.idleMainLooper();
        // Delivers onStartCommand with flags 0 and start id 1; the server socket then opens on
        // another thread, so the loop waits up to 600 × 50 ms for it to be bound.
        serviceController.startCommand(0, 1);
        for (int i = 0; i < 600 && (service.serverSocket == null || !service.serverSocket.isBound()); i++) {
            Thread.sleep(50);
        }

        // Send: pick the files, get connected to the group owner (this machine), send.
        entry.binding.textView2.performClick();
        Intent send = shadowOf(entry).getNextStartedActivity();
        P2pSenderActivity sender = Robolectric.buildActivity(P2pSenderActivity.class, send).setup().get();
        // The add button starts the file picker; its Intent is reused to build the picker and
        // later to route the result back.
        sender.binding.addFileButton.performClick();
        Intent pick = shadowOf(sender).getNextStartedActivity();
        FileSelectAc picker = Robolectric.buildActivity(FileSelectAc.class, pick).setup().get();
        // The picker's first fragment lists the documents folder in the background; the loop waits
        // until its adapter holds at least a and b.
        FileSelectFragment docsTab = (FileSelectFragment) picker.fragments.get(0);
        RecyclerView rows = docsTab.recyclerView;
        for (int i = 0; i < 600 && (docsTab.adapter == null || docsTab.adapter.getData().size() < 2); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Measuring and laying the list out 10000 px tall creates view holders for the rows, so
        // they can be looked up by position without scrolling.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 10000);
        for (int i = 0; i < docsTab.adapter.getData().size(); i++) { // tick the rows of a and b
            File file = ((FileItem) docsTab.adapter.getData().get(i)).file;
            if (file.equals(a) || file.equals(b)) {
                // View holder positions count header rows, so data index i is shifted by the
                // header count; with one header, data row 0 sits at adapter position 1.
                rows.findViewHolderForAdapterPosition(i + docsTab.adapter.getHeaderLayoutCount()).itemView
                        .findViewById(R.id.cl_select_file).performClick();
            }
        }
        picker.binding.selectButton.performClick();
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and Intent to the sender as the result of the pick
        // request, as Android would on return.
        shadowOf(sender).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Send stays disabled while files are chosen but no peer is connected.
        assertFalse(sender.binding.sendButton.isEnabled());

        WifiP2pInfo info = new WifiP2pInfo();
        info.groupFormed = true;
        info.isGroupOwner = false;
        info.groupOwnerAddress = InetAddress.getByName("127.0.0.1");
        // Sent as an app broadcast; the sender's registered receiver handles it when the looper is
        // drained.
        app.sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
                .putExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO, info));
        ShadowLooper.idleMainLooper();
        assertTrue(sender.binding.sendButton.isEnabled());

        sender.binding.sendButton.performClick();
        // Waits up to 20 s for the sender's transfer thread to end.
        sender.transferTask.join(20000);
        // The receiver may still be taking the last file when the sender is done.
        for (int i = 0; i < 600 && (receiver.receiving || receiver.fileAdapter.getData().size() < 2); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        // The received copies are read from the app's Wi-Fi Direct folder and must match the
        // sources byte for byte.
        File received = new File(StoragePaths.getWifiP2pDir());
        assertArrayEquals(Files.readAllBytes(a.toPath()), Files.readAllBytes(new File(received, "a.txt").toPath()));
        assertArrayEquals(Files.readAllBytes(b.toPath()), Files.readAllBytes(new File(received, "b.txt").toPath()));
        assertEquals(2, receiver.fileAdapter.getData().size());
        assertEquals(1, sender.transferTask.files.get(1).transStatus);
        // The receiver is torn down before the service it is bound to.
        receiverController.pause().stop().destroy();
        serviceController.destroy();
    }
}
