package app.callbacks;

public final class FirebaseValueProvider implements Z5.a_2 {
    @Override
    public final Object b() {
        return ((Q4.m_2) P3.g_2.c().b(Q4.m_2.class)).b("firebase");
    }
}
