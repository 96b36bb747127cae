// Stand-in for FCM's TopicOperation: c is the queued form S!topic.
package unnamed;

public final class TopicOperation {
    public final String a;
    public final String b;
    public final String c;

    public TopicOperation(String operation, String topic) {
        this.a = operation;
        this.b = topic;
        this.c = operation + "!" + topic;
    }
}
