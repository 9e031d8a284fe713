/*
 * RecyclerView adapter for file-transfer rows, built on BaseQuickAdapter with the item_trans_file
 * layout. convert casts each item to TransFile, and bindTransFile fills the icon, title, size and
 * a TransStatusView from it.
 */
package app.transfer;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.R;
import com.peldevio.bisns.p2p.sender.TransStatusView;
import com.peldevio.bisns.p2p.sender.trans.data.TransFile;

import app.filetype.FileTypes;

public class TransFileAdapter extends BaseQuickAdapter {
    public TransFileAdapter() {
        super(R.layout.item_trans_file);
    }

    public void bindTransFile(BaseViewHolder baseViewHolder, TransFile transFile) {
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_icon);
        TextView textView = (TextView) baseViewHolder.getView(R.id.tv_title);
        TextView textView2 = (TextView) baseViewHolder.getView(R.id.tv_content);
        TransStatusView transStatusView = (TransStatusView) baseViewHolder.getView(R.id.status_view);
        // The icon is chosen from filepath, while the title shows filename.
        imageView.setImageResource(FileTypes.getFileIconRes(transFile.filepath));
        textView.setText(transFile.filename);
        textView2.setText(FileTypes.formatSize(transFile.fileLength));
        // Status 0 shows progress, 1 completion and 2 failure. Any other value leaves the status
        // view as its recycled row last set it.
        int i = transFile.transStatus;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    transStatusView.showFailed();
                    return;
                }
                return;
            }
            transStatusView.showCompleted();
            return;
        }
        transStatusView.setProgress(transFile.progress);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        // Any item that is not a TransFile fails here with a ClassCastException.
        bindTransFile(baseViewHolder, (TransFile) obj);
    }
}
