package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.file.R;

/**
 * Views of the images-to-PDF screen: back, the output name with its rename button, the image
 * grid, the add buttons (the big one while the list is empty, the small one otherwise), the
 * convert button and the loading overlay. bind fills every field or throws.
 */
public final class ImgToPdfBinding implements ViewBinding {
  @NonNull
  public final View rootView;
  public final ImageView backButton;
  public final EditText fileNameEdit;
  public final ImageView renameButton;
  public final RecyclerView recyclerView;
  public final View emptyAddButton;
  public final ImageView addMoreButton;
  public final TextView confirmButton;
  public final View loadingView;

  private ImgToPdfBinding(View rootView) {
    this.rootView = rootView;
    backButton = find(rootView, R.id.iv_back);
    fileNameEdit = find(rootView, R.id.tv_file_name);
    renameButton = find(rootView, R.id.iv_rename);
    recyclerView = find(rootView, R.id.rv_img);
    emptyAddButton = find(rootView, R.id.import_layout);
    addMoreButton = find(rootView, R.id.iv_add);
    confirmButton = find(rootView, R.id.tv_to_pdf);
    loadingView = find(rootView, R.id.loading_layout);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgToPdfBinding bind(@NonNull View rootView) {
    return new ImgToPdfBinding(rootView);
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
