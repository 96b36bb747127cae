package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The type of the saved favourites list: List<String>. */
public final class FavoriteListToken extends TypeReference {
    public FavoriteListToken() {
        super(TypeToken.getParameterized(List.class, String.class).getType());
    }
}
