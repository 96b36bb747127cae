/*
 * Builds a GeneratedMessage by mutating a working instance taken from the default instance.
 * buildPartial freezes that instance through its registered Schema and sets dirty. The next
 * mergeFrom first calls makeMutableCopy, which merges the frozen message into a fresh instance, so
 * a message already returned is not changed by later merges.
 */
package unnamed;

public class MessageBuilder implements Cloneable {
    public final GeneratedMessage defaultInstance;

    public GeneratedMessage message;

    /**
     * True once message has been frozen and returned; it must be copied before any further change.
     */
    public boolean dirty;

    public MessageBuilder(GeneratedMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.message = (GeneratedMessage) defaultInstance.dynamicMethod(4);
        this.dirty = false;
    }

    // Builds.

    public final GeneratedMessage build() {
        GeneratedMessage partial = buildPartial();
        if (!partial.isInitialized()) {
            throw new UninitializedMessageException();
        }
        return partial;
    }

    public final GeneratedMessage buildPartial() {
        // Repeat calls return the same frozen object without freezing it again.
        if (this.dirty) {
            return this.message;
        }
        GeneratedMessage message = this.message;
        Schema schema = SchemaRegistry.INSTANCE.schemaFor(message.getClass());
        schema.makeImmutable(message);
        this.dirty = true;
        return this.message;
    }

    public final void makeMutableCopy() {
        if (this.dirty) {
            GeneratedMessage first = (GeneratedMessage) this.message.dynamicMethod(4);
            GeneratedMessage second = this.message;
            Schema schema = SchemaRegistry.INSTANCE.schemaFor(first.getClass());
            schema.mergeFrom(first, second);
            this.message = first;
            this.dirty = false;
        }
    }

    // Clones.

    @Override
    public final Object clone() {
        // The new builder gets a merge of this builder's frozen message, so later merges into
        // either one leave the other unchanged.
        MessageBuilder builder = (MessageBuilder) this.defaultInstance.dynamicMethod(5);
        builder.mergeFrom(this.buildPartial());
        return builder;
    }

    // Merges.

    public final void mergeFrom(GeneratedMessage other) {
        makeMutableCopy();
        GeneratedMessage message = this.message;
        Schema schema = SchemaRegistry.INSTANCE.schemaFor(message.getClass());
        schema.mergeFrom(message, other);
    }
}
