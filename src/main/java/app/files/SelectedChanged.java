package app.files;

/** Partial-rebind payload for notifyItemChanged: the row's selection flag changed; only its check box is toggled. */
public class SelectedChanged {
}
