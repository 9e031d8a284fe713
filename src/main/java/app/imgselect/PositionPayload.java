package app.imgselect;

/** Partial-rebind payload for notifyItemChanged/notifyItemRangeChanged: the items moved; only their number labels are rebound. */
public class PositionPayload {
}
