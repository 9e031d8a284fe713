/*
 * Callback run once the user agreement counts as accepted.
 */
package app.base;

public interface AgreementCallback {
  void onAgreed();
}
