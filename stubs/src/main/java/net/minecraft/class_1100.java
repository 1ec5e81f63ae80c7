package net.minecraft;

import java.util.function.Function;

/** Stand-in for Minecraft's UnbakedModel, written from the mod's callers. */
public interface class_1100 {
    /** setParents: resolves the models this one builds on. */
    void method_45785(Function<class_2960, class_1100> modelLoader);

    /** bake */
    class_1087 method_4753(class_7775 baker, Function<class_4730, class_1058> textureGetter, class_3665 rotationContainer);
}
