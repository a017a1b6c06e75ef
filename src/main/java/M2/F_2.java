package M2;

/** Told when an app-open ad is done (dismissed or failed to show); kind 13 has nothing more to do. */
public final class F_2 {
    public final int kind;

    public F_2(int kind) {
        this.kind = kind;
    }

    public void a() {
    }
}
