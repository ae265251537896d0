package androidx.fragment.app;

/**
 * A fragment transaction under its shrunk name: e = add, f = replace, c = addToBackStack,
 * h = commit.
 */
public final class a_2 {
    private final FragmentTransaction transaction;

    public a_2(FragmentManager fragmentManager) {
        transaction = fragmentManager.beginTransaction();
    }

    // op is the add command (1), the only one the app uses
    public void e(int containerViewId, Fragment fragment, String tag, int op) {
        transaction.add(containerViewId, fragment, tag);
    }

    public void f(Fragment fragment, int containerViewId, String tag) {
        transaction.replace(containerViewId, fragment, tag);
    }

    public void c(String name) {
        transaction.addToBackStack(name);
    }

    public int h() {
        return transaction.commit();
    }
}
