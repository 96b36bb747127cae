// Stand-in for Lottie's JsonReader (the reads its parsers make).
package unnamed;

public interface ComponentRequest {
    void beginObject();

    void endObject();

    void beginArray();

    void endArray();

    boolean hasNext();

    int selectName(NameOptions options);

    String nextString();

    double nextDouble();

    int nextInt();

    boolean nextBoolean();

    void skipName();

    void skipValue();
}
