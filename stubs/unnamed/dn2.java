// Stand-in for FCM's TopicOperation (renamed dn2 in the app): c is the queued form S!topic.
package unnamed;

public final class dn2 {
    public final String a;
    public final String b;
    public final String c;

    public dn2(String operation, String topic) {
        this.a = operation;
        this.b = topic;
        this.c = operation + "!" + topic;
    }
}
