package thumbnail;

/** Partial-rebind payload for notifyItemChanged: the check state of the item changed; only the check box is rebound. */
public class CheckedPayload {
}
