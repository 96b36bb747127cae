package unnamed;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/** Team logos are shown as circles: Glide's CircleCrop crops the loaded image to the largest centred circle. */
public final class LogoTransformation extends CircleCrop {
}
