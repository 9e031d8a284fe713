package thumbnail;

/** Partial-rebind payload for notifyItemChanged: the item's position (its page number) changed, e.g. after a drag; only the index label is rebound. */
public class IndexPayload {
}
