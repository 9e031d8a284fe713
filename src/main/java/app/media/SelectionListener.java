package app.media;

/**
 * Selection callbacks. Add and remove report the current selectedNum.
 */
public interface SelectionListener {

    void onItemSelected(int selectedNum);

    void onItemRemoved(int selectedNum);

    void onItemMoved(int oldIndex);

    void onConfirm();
}
