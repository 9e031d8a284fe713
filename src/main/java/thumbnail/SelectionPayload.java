package thumbnail;

/** Partial-rebind payload for notifyItemChanged: the item moved; only its number label is rebound. */
public class SelectionPayload {
}
