// Stand-in for the Firebase components factory lambda R8 merged; kind 1 hands back a ready instance.
package unnamed;

public final class ComponentFactoryAdapter implements ComponentFactory {
    public final int kind;
    public final Object instance;

    public ComponentFactoryAdapter(int kind, Object instance) {
        this.kind = kind;
        this.instance = instance;
    }

    @Override
    public Object create(ComponentContainer container) {
        return instance;
    }
}
