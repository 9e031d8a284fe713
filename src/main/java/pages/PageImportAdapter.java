package pages;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.pdf.render.PdfRenderer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.List;

import page.PageItem;
import thumbnail.CheckedPayload;
import thumbnail.ImageItem;

/**
 * Grid of PDF page thumbnails with a check box each, for picking pages to split off or to import.
 * Taps on the thumbnail and on the check box go to the item child click listener; the screen
 * toggles PageItem.checked and sends a CheckedPayload.
 */
public class PageImportAdapter extends BaseQuickAdapter<PageItem, BaseViewHolder> implements FastScrollRecyclerView.SectionedAdapter {

    public PdfRenderer renderer;

    public PageImportAdapter() {
        super(R.layout.item_pdf_page_import);
        addChildClickViewIds(R.id.image_view, R.id.check_view);
    }

    public List<PageItem> getItems() {
        return getData();
    }

    public void setItems(List<PageItem> items) {
        setList(items);
    }

    public void setRenderer(PdfRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PageItem item) {
        ImageView imageView = holder.getView(R.id.image_view);
        CheckBox checkBox = holder.getView(R.id.check_view);
        TextView indexText = holder.getView(R.id.tv_index);
        // The renderer tags the view with the item, so a late thumbnail only lands on its own row.
        if (renderer != null) {
            renderer.display(item, imageView);
        }
        checkBox.setChecked(item.checked);
        indexText.setText(String.valueOf(item.pageIndex + 1));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PageItem item, @NonNull List<Object> payloads) {
        for (Object payload : payloads) {
            if (payload instanceof ImageItem) {
                ImageView imageView = holder.getView(R.id.image_view);
                if (imageView.getTag() == item) {
                    imageView.setImageBitmap(((ImageItem) payload).bitmap);
                }
            } else if (payload instanceof CheckedPayload) {
                CheckBox checkBox = holder.getView(R.id.check_view);
                checkBox.setChecked(item.checked);
            }
        }
    }

    @NonNull
    @Override
    public String getSectionName(int position) {
        return String.valueOf(position + 1);
    }
}
