// Stand-in for AndroidX Fragment (androidx.fragment:fragment): the committed form of a FragmentTransaction, run forward by its FragmentManager and backward when popped.
package androidx.fragment.app;

import java.util.ArrayList;

final class BackStackRecord extends FragmentTransaction {
    final FragmentManager mManager;
    boolean mCommitted;
    int mIndex = -1;

    BackStackRecord(FragmentManager manager) {
        mManager = manager;
    }

    @Override
    public int commit() {
        return commitInternal(false);
    }

    @Override
    public int commitAllowingStateLoss() {
        return commitInternal(true);
    }

    @Override
    public void commitNow() {
        disallowAddToBackStack();
        checkNotCommitted();
        mManager.execSingleAction(runner(), false);
    }

    @Override
    public void commitNowAllowingStateLoss() {
        disallowAddToBackStack();
        checkNotCommitted();
        mManager.execSingleAction(runner(), true);
    }

    private void checkNotCommitted() {
        if (mCommitted) {
            throw new IllegalStateException("commit already called");
        }
        mCommitted = true;
    }

    private int commitInternal(boolean allowStateLoss) {
        checkNotCommitted();
        mIndex = mAddToBackStack ? mManager.allocBackStackIndex() : -1;
        mManager.enqueueAction(runner(), allowStateLoss);
        return mIndex;
    }

    private Runnable runner() {
        return new Runnable() {
            @Override
            public void run() {
                mManager.executeRecord(BackStackRecord.this);
            }
        };
    }

    void bumpBackStackNesting(int amt) {
        if (!mAddToBackStack) {
            return;
        }
        for (Op op : mOps) {
            if (op.fragment != null) {
                op.fragment.mBackStackNesting += amt;
            }
        }
    }

    /** Turns a replace into the removes of the fragments in that container plus an add, as the library does. */
    private void expandOps() {
        ArrayList<Fragment> added = new ArrayList<>(mManager.mAdded);
        for (int opNum = 0; opNum < mOps.size(); opNum++) {
            Op op = mOps.get(opNum);
            switch (op.cmd) {
                case OP_ADD:
                case OP_ATTACH:
                    added.add(op.fragment);
                    break;
                case OP_REMOVE:
                case OP_DETACH:
                    added.remove(op.fragment);
                    break;
                case OP_REPLACE: {
                    Fragment f = op.fragment;
                    int containerId = f.mContainerId;
                    boolean alreadyAdded = false;
                    for (int i = added.size() - 1; i >= 0; i--) {
                        Fragment old = added.get(i);
                        if (old.mContainerId == containerId) {
                            if (old == f) {
                                alreadyAdded = true;
                            } else {
                                // Unlike the library, no unset-primary-navigation op is inserted
                                // before removing a fragment that is the primary navigation
                                // fragment.
                                mOps.add(opNum, new Op(OP_REMOVE, old));
                                added.remove(old);
                                opNum++;
                            }
                        }
                    }
                    if (alreadyAdded) {
                        mOps.remove(opNum);
                        opNum--;
                    } else {
                        op.cmd = OP_ADD;
                        added.add(f);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    void executeOps() {
        expandOps();
        for (Op op : mOps) {
            Fragment f = op.fragment;
            switch (op.cmd) {
                case OP_ADD:
                    mManager.addFragment(f);
                    break;
                case OP_REMOVE:
                    mManager.removeFragment(f);
                    break;
                case OP_HIDE:
                    mManager.hideFragment(f);
                    break;
                case OP_SHOW:
                    mManager.showFragment(f);
                    break;
                case OP_DETACH:
                    mManager.detachFragment(f);
                    break;
                case OP_ATTACH:
                    mManager.attachFragment(f);
                    break;
                default:
                    // Only these six commands run here and any other throws, while the library
                    // also carries out primary-navigation and max-lifecycle ops.
                    throw new IllegalArgumentException("Unknown cmd: " + op.cmd);
            }
        }
    }

    void executePopOps() {
        for (int opNum = mOps.size() - 1; opNum >= 0; opNum--) {
            Op op = mOps.get(opNum);
            Fragment f = op.fragment;
            switch (op.cmd) {
                case OP_ADD:
                    mManager.removeFragment(f);
                    break;
                case OP_REMOVE:
                    mManager.addFragment(f);
                    break;
                case OP_HIDE:
                    mManager.showFragment(f);
                    break;
                case OP_SHOW:
                    mManager.hideFragment(f);
                    break;
                case OP_DETACH:
                    mManager.attachFragment(f);
                    break;
                case OP_ATTACH:
                    mManager.detachFragment(f);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown cmd: " + op.cmd);
            }
        }
    }
}
