// Stand-in for Gson's ConstructorConstructor.
package unnamed;

public interface ConstructorFactory {
    ObjectFactory get(TypeKey type);
}
