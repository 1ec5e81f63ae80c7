/*
 * Builds, once per instance, an in-memory map of JSON assets under the fabulous-furnished
 * namespace and serves them through the class_3262 methods at the end of the class. The
 * constructor runs buildResources, which calls one builder family after another; each builder
 * either writes a generated JSON string or reads a base asset from the classpath, rewrites it with
 * Gson and stores the result through put. Per-colour content comes from the provider's extra
 * colour names, while wood-based content comes from the fixed wood, curtain and lamp-shape arrays.
 * Lookups and listings then only read the finished map. Any base asset that cannot be read or
 * parsed is either skipped with a warning or replaced by a hand-written fallback, so construction
 * itself does not fail on missing inputs.
 */
package com.quavemex.compat;

import com.quavemex.FabulousFurnished;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3262;
import net.minecraft.class_3264;
import net.minecraft.class_3270;
import net.minecraft.class_3272;
import net.minecraft.class_3288;
import net.minecraft.class_5352;
import net.minecraft.class_7367;
import net.minecraft.class_9224;
import net.minecraft.class_9225;

import org.jetbrains.annotations.Nullable;

/**
 * Base class for resource packs that serve dynamically-generated blockstate,
 * model, texture-reference, and language files for a {@link DyeCompatProvider}.
 *
 * <p>This pack handles:
 * <ul>
 *   <li>Paint-bucket blockstates, block models, and item models</li>
 *   <li>Brush-with-paint item models (base + tint layers)</li>
 *   <li>Couch tint block models and item overrides</li>
 *   <li>Chair/stool cushion tint models, blockstates, and item overrides</li>
 *   <li>Curtain tint block models, blockstate, and item model</li>
 *   <li>Lamp tint block models and item model overrides (per wood type)</li>
 *   <li>Feldspar lamp tint model and item model</li>
 *   <li>Two-layer tint models (black marble tiles, marble tiles, kitchen floor)</li>
 *   <li>Particle JSONs</li>
 *   <li>Language entries for color names</li>
 * </ul>
 *
 * <p>All content is generated in memory when the pack is constructed and
 * served as client resources.
 */
public abstract class AbstractDyeResourcePack implements class_3262 {

    /**
     * Namespace used both in every stored key ("assets/" + NS + "/...") and in every model,
     * texture and predicate id written into the JSON; the set returned by method_14406 also
     * contains only this value.
     */
    protected static final String NS = "fabulous-furnished";
    /**
     * Shared serializer for every rewritten model and blockstate; pretty printing only affects the
     * byte layout, not what the JSON means.
     */
    protected static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /** resource path → bytes */
    protected final Map<String, byte[]> resources = new HashMap<>();

    /**
     * Source of the extra colour names; buildResources and buildLangEntries each read
     * getExtraColorNames separately.
     */
    protected final DyeCompatProvider provider;
    /**
     * Built by forProvider as "fabulous-furnished:<modId>_compat"; returned as-is by method_14409
     * and passed to class_9224 in method_56926.
     */
    protected final String packId;
    /**
     * Text shown as the pack's title; method_56926 wraps it and method_14407 reads it back through
     * comp_2330, so both places show the same title.
     */
    private final String packDisplayName;

    // ── Wood types for couch tint models ────────────────────────────────────

    protected static final String[] COUCH_WOODS = {
            "oak", "spruce", "birch", "jungle", "acacia", "dark_oak",
            "mangrove", "cherry", "crimson", "warped", "maple", "cinder", "pale", "spicewood"
    };

    /**
     * Sixteen open/close pairs, 32 names in all; each is turned into a base model name
     * "oak_curtain_<variant>", so only oak curtain models are read.
     */
    protected static final String[] CURTAIN_VARIANTS = {
            "single_close", "single_open",
            "single_top_close", "single_top_open",
            "single_middle_close", "single_middle_open",
            "single_bottom_close", "single_bottom_open",
            "left_close", "left_open",
            "right_close", "right_open",
            "hmiddle_close", "hmiddle_open",
            "middle_left_close", "middle_left_open",
            "middle_middle_close", "middle_middle_open",
            "middle_right_close", "middle_right_open",
            "bottom_left_close", "bottom_left_open",
            "bottom_middle_close", "bottom_middle_open",
            "bottom_right_close", "bottom_right_open",
            "top_left_close", "top_left_open",
            "top_middle_close", "top_middle_open",
            "top_right_close", "top_right_open"
    };

    /**
     * Crossed with "on" and "off" in buildLampTintBlockModels, giving eight lamp models per wood,
     * such as "top_off_white".
     */
    protected static final String[] LAMP_SHAPES = {
            "single", "bottom", "middle", "top"
    };

    /**
     * Fields are assigned before buildResources runs because every builder reads provider, and the
     * warning paths call logTag; once the constructor returns, resources holds everything the pack
     * will ever serve.
     */
    protected AbstractDyeResourcePack(DyeCompatProvider provider, String packId, String packDisplayName) {
        this.provider = provider;
        this.packId = packId;
        this.packDisplayName = packDisplayName;
        buildResources();
    }

    /**
     * Creates a generic compat pack instance for a provider. The anonymous
     * subclass fills in the pack-specific log tag.
     */
    public static AbstractDyeResourcePack forProvider(DyeCompatProvider provider) {
        // Example: a provider whose modId is "xyz" and whose displayName is "Xyz" gives the id
        // "fabulous-furnished:xyz_compat", the title "FF Xyz Compat Pack" and the log tag "[FF +
        // Xyz]".
        String modId = provider.modId();
        String packId = NS + ":" + modId + "_compat";
        final String display = "FF " + provider.displayName() + " Compat Pack";
        final String tag = "[FF + " + provider.displayName() + "]";
        // The anonymous subclass captures the final local tag, so logTag needs no extra field or
        // constructor argument.
        return new AbstractDyeResourcePack(provider, packId, display) {
            @Override
            protected String logTag() {
                return tag;
            }
        };
    }

    /** Log prefix for this pack. */
    protected abstract String logTag();

    /**
     * Each colour name yields one bucket blockstate, eight bucket block models, one bucket item
     * model, one brush item model and three particle files.
     */
    protected void buildResources() {
        for (String name : provider.getExtraColorNames()) {
            buildBucketBlockstate(name);
            buildBucketBlockModels(name);
            buildBucketItemModel(name);
            buildBrushItemModel(name);
            buildParticleJsons(name);
        }
        // Built after the colour loop, but it reads the provider's names itself; it writes a
        // single en_us.json file for all colours, or nothing when the list is empty.
        buildLangEntries();

        // Couch, chair, stool and lamp tint models + item model overrides
        for (String wood : COUCH_WOODS) {
            buildCouchTintBlockModel(wood);
            buildCouchItemModelWithOverride(wood);
            buildChairCushionTintModel(wood);
            buildStoolCushionTintModel(wood);
            buildChairItemModelWithOverride(wood);
            buildStoolItemModelWithOverride(wood);
            buildLampTintBlockModels(wood);
            buildLampItemModelWithOverride(wood);
        }

        // Curtain tint block models + blockstate + item model
        buildCurtainTintBlockModels();

        // Feldspar lamp and item model
        buildFeldsparLampTintModel();
        // The item override points at the model that buildFeldsparLampTintModel has just stored,
        // so the two calls stay together.
        buildFeldsparLampItemModelWithOverride();

        // 2-layer tinted floor/marble models + item overrides
        buildTwoLayerTintModel("black_marble_tiles_tinted",
                NS + ":block/black_marble_tiles_no_tint",
                NS + ":block/black_marble_tiles_white_tint");
        // Each two-layer model is paired with an item override whose target is the short name just
        // built; the helper adds the "block/" prefix itself.
        buildSimpleItemModelOverride("black_marble_tiles", "black_marble_tiles_tinted");
        buildTwoLayerTintModel("marble_tiles_tinted",
                NS + ":block/marble_tiles_no_tint",
                NS + ":block/marble_tiles_white_tint");
        buildSimpleItemModelOverride("marble_tiles", "marble_tiles_tinted");
        buildTwoLayerTintModel("kitchen_floor_tinted",
                NS + ":block/kitchen_floor_no_tint",
                NS + ":block/kitchen_floor_white_tint");
        buildSimpleItemModelOverride("kitchen_floor", "kitchen_floor_tinted");
    }

    // ── Couch tint models ───────────────────────────────────────────────────
    // Takes the existing couch block model from the base JAR and
    // injects tintindex on #color faces.  Also patches the item model with
    // a color predicate override pointing to the couch block model.

    private void buildCouchTintBlockModel(String wood) {
        // The four couch pieces per wood are read and written under the same asset path; a piece
        // that is missing is logged and skipped, so no entry is stored for it.
        for (String type : new String[]{"single", "left", "right", "middle"}) {
            String classpathPath = "/assets/" + NS + "/models/block/wooden_" + wood + "_couch_" + type + ".json";
            String baseJson = readClasspathResource(classpathPath);
            if (baseJson == null) {
                FabulousFurnished.LOGGER.warn("{} Could not read couch model wooden_{}_{}", logTag(), wood, type);
                continue;
            }

            String tinted = injectCouchTintIndex(baseJson);
            // Written even when injectCouchTintIndex fell back to the unchanged base JSON after a
            // parse error.
            put("assets/" + NS + "/models/block/wooden_" + wood + "_couch_" + type + ".json", tinted);
        }
    }

    // ── Couch tint helpers ──────────────────────────────────────────────────

    private static String injectCouchTintIndex(String baseJson) {
        // Only faces whose texture is exactly "#color" get tintindex 0; faces using other slots
        // are untouched. The "color" slot is set whether or not it existed, but only when a
        // textures object is present.
        try {
            JsonObject model = (JsonObject) GSON.fromJson(baseJson, JsonObject.class);
            // Ambient occlusion is turned off on every couch model this pack writes, whatever the
            // base file said.
            model.addProperty("ambientocclusion", false);
            JsonObject textures = model.getAsJsonObject("textures");
            if (textures != null) {
                textures.addProperty("color", NS + ":block/wooden/couchs/couch_colors/couch_white_tint");
            }
            JsonArray elements = model.getAsJsonArray("elements");
            if (elements != null) {
                for (JsonElement el : elements) {
                    JsonObject faces = el.getAsJsonObject().getAsJsonObject("faces");
                    if (faces == null) continue;
                    // keySet gives the face names such as "north" or "up"; each face is changed in
                    // place inside the parsed tree, so no copy of the element is needed.
                    for (String fk : faces.keySet()) {
                        JsonObject face = faces.getAsJsonObject(fk);
                        String tex = face.has("texture") ? face.get("texture").getAsString() : "";
                        if ("#color".equals(tex)) {
                            face.addProperty("tintindex", 0);
                        }
                    }
                }
            }
            return GSON.toJson(model);
        } catch (Exception e) {
            FabulousFurnished.LOGGER.error("Failed to inject tintindex into couch model", e);
            // Any parse or cast failure, for example a faces value that is not an object, returns
            // the original text, so the caller stores the unmodified model.
            return baseJson;
        }
    }

    /**
     * The override targets the couch's "single" block model with predicate value 1.0; when the
     * base item JSON is missing, the fallback uses that same block model as both parent and
     * override target.
     */
    private void buildCouchItemModelWithOverride(String wood) {
        // Read the couch item model from the base JAR via classpath
        String classpathPath = "/assets/" + NS + "/models/item/wooden_" + wood + "_couch.json";
        String baseJson = readClasspathResource(classpathPath);
        String patched;
        if (baseJson != null) {
            patched = injectColorPredicateOverride(baseJson, NS + ":block/wooden_" + wood + "_couch_single", 1.0);
        } else {
            FabulousFurnished.LOGGER.warn("{} Could not read base item model for {} couch", logTag(), wood);
            patched = fallbackItemModel(NS + ":block/wooden_" + wood + "_couch_single", NS + ":color", 1.0,
                    NS + ":block/wooden_" + wood + "_couch_single");
        }
        put("assets/" + NS + "/models/item/wooden_" + wood + "_couch.json", patched);
    }

    // ── Chair/Stool cushion tint models ─────────────────────────────────────
    // Mirrors couch approach: single shared white_tint texture + element-level
    // tintindex. FF's blockstate is patched to route has_cushion=true white
    // cushions to a tinted model variant.

    private void buildChairCushionTintModel(String wood) {
        // Chairs and stools share one routine; only the piece type and the white-tint texture path
        // differ.
        buildCushionTintModel(wood, "chair", NS + ":block/wooden/chairs/cushion_white_tint");
    }

    private void buildStoolCushionTintModel(String wood) {
        buildCushionTintModel(wood, "stool", NS + ":block/wooden/stools/stool_cushion_white_tint");
    }

    /**
     * Reads "<wood>_<type>_cushion.json", stores a tinted copy as
     * "<wood>_<type>_cushion_tinted.json" and only then patches the blockstate to point at it; a
     * missing cushion model returns early, so the blockstate is left unpatched too.
     */
    private void buildCushionTintModel(String wood, String type, String tintTexture) {
        String classpathPath = "/assets/" + NS + "/models/block/" + wood + "_" + type + "_cushion.json";
        String baseJson = readClasspathResource(classpathPath);
        if (baseJson == null) {
            FabulousFurnished.LOGGER.warn("{} Could not read {} cushion model for {}", logTag(), type, wood);
            return;
        }

        // Inject tintindex on #1 faces and repoint #1 to the white_tint texture
        String tinted = injectCushionTintIndex(baseJson, tintTexture, 0);
        put("assets/" + NS + "/models/block/" + wood + "_" + type + "_cushion_tinted.json", tinted);

        // Patch the blockstate to use the tinted variant when color=white and has_cushion=true
        buildCushionBlockstateOverride(wood, type);
    }

    /**
     * Patch FF's chair/stool blockstate so that white + has_cushion=true
     * variants resolve to the tinted model.
     */
    private void buildCushionBlockstateOverride(String wood, String type) {
        // A missing blockstate only logs a warning, leaving the tinted cushion model stored but
        // not referenced by any blockstate this pack writes.
        String classpathPath = "/assets/" + NS + "/blockstates/" + wood + "_" + type + ".json";
        String baseJson = readClasspathResource(classpathPath);
        if (baseJson == null) {
            FabulousFurnished.LOGGER.warn("{} Could not read blockstate for {} {}", logTag(), wood, type);
            return;
        }
        try {
            // Key matching is by substring on the variant string. Example:
            // "facing=north,cushion_color=white,has_cushion=true" is repointed, while
            // "cushion_color=white,has_cushion=false" and "cushion_color=red,has_cushion=true" are
            // not.
            JsonObject bs = (JsonObject) GSON.fromJson(baseJson, JsonObject.class);
            JsonObject variants = bs.getAsJsonObject("variants");
            // A blockstate written as multipart, with no "variants" object, returns here without
            // storing anything.
            if (variants == null) return;

            String tintedModel = NS + ":block/" + wood + "_" + type + "_cushion_tinted";

            // Repoint only the white cushioned variants; all other variants stay as they are.
            for (String key : new ArrayList<>(variants.keySet())) {
                boolean isWhite = key.contains("cushion_color=white") && key.contains("has_cushion=true");
                if (!isWhite) continue;
                JsonElement entry = variants.get(key);
                // Variants written as arrays of weighted models are left as they are; only
                // single-object variants get the new "model" value.
                if (!entry.isJsonObject()) continue;
                JsonObject obj = entry.getAsJsonObject();
                obj.addProperty("model", tintedModel);
            }

            put("assets/" + NS + "/blockstates/" + wood + "_" + type + ".json", GSON.toJson(bs));
        } catch (Exception e) {
            // On failure nothing is stored for this blockstate, so the base file stays in effect
            // for this pack.
            FabulousFurnished.LOGGER.error("Failed to patch blockstate for {} {}", wood, type, e);
        }
    }

    /**
     * Same face walk as the couch rewrite, but keyed on "#1": slot "1" is repointed to tintTexture
     * and every "#1" face gets the given tint slot.
     */
    private static String injectCushionTintIndex(String baseJson, String tintTexture, int tintSlot) {
        try {
            JsonObject model = (JsonObject) GSON.fromJson(baseJson, JsonObject.class);
            JsonObject textures = model.getAsJsonObject("textures");
            if (textures != null) {
                textures.addProperty("1", tintTexture);
            }
            JsonArray elements = model.getAsJsonArray("elements");
            if (elements != null) {
                for (JsonElement el : elements) {
                    JsonObject faces = el.getAsJsonObject().getAsJsonObject("faces");
                    if (faces == null) continue;
                    for (String fk : faces.keySet()) {
                        JsonObject face = faces.getAsJsonObject(fk);
                        String tex = face.has("texture") ? face.get("texture").getAsString() : "";
                        if ("#1".equals(tex)) {
                            face.addProperty("tintindex", tintSlot);
                        }
                    }
                }
            }
            return GSON.toJson(model);
        } catch (Exception e) {
            FabulousFurnished.LOGGER.error("Failed to inject cushion tintindex", e);
            return baseJson;
        }
    }

    /**
     * Both wrappers delegate to buildChairStoolItemModelWithOverride with a fixed piece type.
     */
    private void buildChairItemModelWithOverride(String wood) {
        buildChairStoolItemModelWithOverride(wood, "chair");
    }

    private void buildStoolItemModelWithOverride(String wood) {
        buildChairStoolItemModelWithOverride(wood, "stool");
    }

    /**
     * The item override uses the "<namespace>:cushion" predicate, not the colour predicate, and
     * targets the tinted cushion model built by buildCushionTintModel.
     */
    private void buildChairStoolItemModelWithOverride(String wood, String type) {
        String classpathPath = "/assets/" + NS + "/models/item/" + wood + "_" + type + ".json";
        String baseJson = readClasspathResource(classpathPath);
        String targetModel = NS + ":block/" + wood + "_" + type + "_cushion_tinted";
        String patched;
        if (baseJson != null) {
            patched = injectCushionPredicateOverride(baseJson, targetModel, 1.0);
        } else {
            FabulousFurnished.LOGGER.warn("{} Could not read base item model for {} {}", logTag(), wood, type);
            // Fallback parent is the plain "<wood>_<type>" block model, with one cushion override
            // at value 1.0.
            patched = fallbackItemModel(NS + ":block/" + wood + "_" + type, NS + ":cushion", 1.0, targetModel);
        }
        put("assets/" + NS + "/models/item/" + wood + "_" + type + ".json", patched);
    }

    // ── Curtain tint models ─────────────────────────────────────────────────
    // Takes each curtain piece model from the base JAR, injects tintindex on
    // texture "0" faces, and serves with tint texture. Also patches the
    // blockstate and item model.

    private void buildCurtainTintBlockModels() {
        // Maps a base model name without its namespace (for example "oak_curtain_left_open") to
        // the full tinted id; a LinkedHashMap keeps variant order, and only models that were
        // actually read become keys.
        Map<String, String> tintedModels = new LinkedHashMap<>();
        for (String variant : CURTAIN_VARIANTS) {
            String modelName = "oak_curtain_" + variant;
            String classpathPath = "/assets/" + NS + "/models/block/" + modelName + ".json";
            String baseJson = readClasspathResource(classpathPath);
            if (baseJson == null) {
                FabulousFurnished.LOGGER.warn("{} Could not read curtain model {}", logTag(), modelName);
                continue;
            }
            // Each tinted curtain model is stored next to its base model, with "_tinted" added to
            // the name.
            String suffix = "_tinted";
            String outputName = modelName + suffix;
            put("assets/" + NS + "/models/block/" + outputName + ".json",
                    injectCurtainTintIndex(baseJson));
            tintedModels.put(modelName, NS + ":block/" + outputName);
        }

        // Build blockstate: split FF `color=white` into vanilla colors plus our white_tint model.
        buildCurtainBlockstateOverride(tintedModels);

        // Item model: color predicate override pointing to the tinted curtain model
        String classpath = "/assets/" + NS + "/models/item/oak_curtain.json";
        String itemJson = readClasspathResource(classpath);
        if (itemJson != null) {
            // The tinted item model is written in both branches and inherits from the single_close
            // tinted block model; the oak_curtain item override then points at this item model,
            // not directly at a block model.
            put("assets/" + NS + "/models/item/oak_curtain_tinted.json",
                    "{\"parent\":\"" + NS + ":block/oak_curtain_single_close_tinted\"}");
            put("assets/" + NS + "/models/item/oak_curtain.json",
                    injectColorPredicateOverride(itemJson, NS + ":item/oak_curtain_tinted", 1.0));
        } else {
            put("assets/" + NS + "/models/item/oak_curtain_tinted.json",
                    "{\"parent\":\"" + NS + ":block/oak_curtain_single_close_tinted\"}");
            put("assets/" + NS + "/models/item/oak_curtain.json",
                    fallbackItemModel(NS + ":block/oak_curtain_single_close", NS + ":color", 1.0, NS + ":item/oak_curtain_tinted"));
        }
    }

    /**
     * Each multipart entry whose model has a tinted version becomes two entries: one whose
     * "when.color" lists the non-white colours and keeps the base model, and one with "when.color"
     * set to "white" that uses the tinted model. Entries without a model, or without a tinted
     * version, are copied over unchanged.
     */
    private void buildCurtainBlockstateOverride(Map<String, String> tintedModels) {
        String classpathPath = "/assets/" + NS + "/blockstates/oak_curtain.json";
        String baseJson = readClasspathResource(classpathPath);
        if (baseJson == null) {
            FabulousFurnished.LOGGER.warn("{} Could not read curtain blockstate", logTag());
            return;
        }
        try {
            JsonObject blockstate = (JsonObject) GSON.fromJson(baseJson, JsonObject.class);
            JsonArray multipart = blockstate.getAsJsonArray("multipart");
            // A blockstate without a "multipart" array is left alone and nothing is stored.
            if (multipart == null) return;

            JsonArray patchedMultipart = new JsonArray();
            for (JsonElement part : multipart) {
                JsonObject originalPart = part.getAsJsonObject();
                JsonObject apply = originalPart.getAsJsonObject("apply");
                if (apply == null || !apply.has("model")) {
                    patchedMultipart.add(originalPart);
                    continue;
                }
                String model = apply.get("model").getAsString();
                // The lookup strips "<namespace>:block/" from the model id. Example:
                // "fabulous-furnished:block/oak_curtain_left_open" becomes
                // "oak_curtain_left_open", which finds that variant's tinted id.
                String tintedModel = tintedModels.get(model.replace(NS + ":block/", ""));
                if (tintedModel == null) {
                    patchedMultipart.add(originalPart);
                    continue;
                }

                // Both new parts start as deep copies, so changing "when" or "apply" on one never
                // touches the other or the original.
                JsonObject vanillaPart = originalPart.deepCopy();
                // addProperty replaces any existing "color" condition; a part with no "when"
                // object throws here, the catch below then logs it and nothing is stored.
                vanillaPart.getAsJsonObject("when")
                        .addProperty("color", "orange|magenta|light_blue|yellow|lime|pink|grey|light_grey|cyan|purple|blue|brown|green|red|black");
                patchedMultipart.add(vanillaPart);

                JsonObject tintedPart = originalPart.deepCopy();
                tintedPart.getAsJsonObject("when").addProperty("color", "white");
                tintedPart.getAsJsonObject("apply").addProperty("model", tintedModel);
                patchedMultipart.add(tintedPart);
            }
            // The rebuilt array replaces the original, so the stored blockstate has one extra
            // entry for every part that had a tinted model.
            blockstate.add("multipart", patchedMultipart);
            put("assets/" + NS + "/blockstates/oak_curtain.json", GSON.toJson(blockstate));
        } catch (Exception e) {
            FabulousFurnished.LOGGER.error("Failed to patch curtain blockstate", e);
        }
    }

    /**
     * Slot "0" is always repointed to the curtain white-tint texture, but "particle" is replaced
     * only if the base model already defines it; faces exactly "#0" get tintindex 0.
     */
    private static String injectCurtainTintIndex(String baseJson) {
        try {
            JsonObject model = (JsonObject) GSON.fromJson(baseJson, JsonObject.class);
            JsonObject textures = model.getAsJsonObject("textures");
            if (textures != null) {
                textures.addProperty("0", NS + ":block/curtains/curtain_white_tint");
                if (textures.has("particle")) {
                    textures.addProperty("particle", NS + ":block/curtains/curtain_white_tint");
                }
            }
            JsonArray elements = model.getAsJsonArray("elements");
            if (elements != null) {
                for (JsonElement el : elements) {
                    JsonObject faces = el.getAsJsonObject().getAsJsonObject("faces");
                    if (faces == null) continue;
                    for (String fk : faces.keySet()) {
                        JsonObject face = faces.getAsJsonObject(fk);
                        String tex = face.has("texture") ? face.get("texture").getAsString() : "";
                        if ("#0".equals(tex)) {
                            face.addProperty("tintindex", 0);
                        }
                    }
                }
            }
            return GSON.toJson(model);
        } catch (Exception e) {
            FabulousFurnished.LOGGER.error("Failed to inject tintindex into curtain model", e);
            return baseJson;
        }
    }

    // ── Lamp tint block models ──────────────────────────────────────────────
    // Takes each white lamp model from the base JAR (e.g. single_on_white.json),
    // injects tintindex on texture "lamp" faces, adds "dot" slot, and serves
    // with the appropriate ON/OFF tint texture.

    private void buildLampTintBlockModels(String wood) {
        // A missing lamp model for one shape and lit state is logged and skipped; the other seven
        // are still processed.
        for (String shape : LAMP_SHAPES) {
            for (String lit : new String[]{"on", "off"}) {
                String modelName = shape + "_" + lit + "_white";
                String classpathPath = "/assets/" + NS + "/models/block/lamp/" + wood + "/" + modelName + ".json";
                String baseJson = readClasspathResource(classpathPath);
                if (baseJson == null) {
                    FabulousFurnished.LOGGER.warn("{} Could not read lamp model lamp/{}/{}", logTag(), wood, modelName);
                    continue;
                }
                // The tint and dot textures depend only on the lit state, so every wood and shape
                // with the same state shares them.
                String tintTex = NS + ":block/ff_lamp_" + lit + "_white_tint";
                String dotTex = NS + ":block/ff_lamp_" + lit + "_dot";
                // Stored under the same path the white lamp model was read from.
                put("assets/" + NS + "/models/block/lamp/" + wood + "/" + modelName + ".json",
                        injectLampTintIndex(baseJson, tintTex, dotTex));
            }
        }
    }

    /**
     * Sets the "lamp" and "dot" slots, then sorts each element's "#lamp" faces: in an element that
     * isLampDotCapElement accepts they are switched to "#dot" with no tint index, and in every
     * other element they get tintindex 0.
     */
    private static String injectLampTintIndex(String baseJson, String tintTexture, String dotTexture) {
        try {
            JsonObject model = (JsonObject) GSON.fromJson(baseJson, JsonObject.class);
            JsonObject textures = model.getAsJsonObject("textures");
            if (textures != null) {
                textures.addProperty("lamp", tintTexture);
                textures.addProperty("dot", dotTexture);
            }
            JsonArray elements = model.getAsJsonArray("elements");
            if (elements != null) {
                for (JsonElement el : elements) {
                    JsonObject element = el.getAsJsonObject();
                    JsonObject faces = element.getAsJsonObject("faces");
                    if (faces == null) continue;
                    // Decided once per element, so all "#lamp" faces of one element are treated
                    // alike.
                    boolean isTopCap = isLampDotCapElement(faces);
                    for (String fk : faces.keySet()) {
                        JsonObject face = faces.getAsJsonObject(fk);
                        String tex = face.has("texture") ? face.get("texture").getAsString() : "";
                        if ("#lamp".equals(tex)) {
                            if (isTopCap) {
                                face.addProperty("texture", "#dot");
                            } else {
                                face.addProperty("tintindex", 0);
                            }
                        }
                    }
                }
            }
            return GSON.toJson(model);
        } catch (Exception e) {
            FabulousFurnished.LOGGER.error("Failed to inject tintindex into lamp model", e);
            return baseJson;
        }
    }

    /**
     * Only "#lamp" faces that have a uv array with at least four entries are looked at. Any such
     * face spanning more than one texel in u or v makes the whole element fail at once; otherwise
     * the element passes only if at least one face starts within 0.01 of (6, 6.25). Example: uv
     * [6, 6.25, 7, 7.25] spans exactly 1 by 1 and matches; uv [0, 0, 16, 16] returns false.
     */
    private static boolean isLampDotCapElement(JsonObject faces) {
        boolean hasDotUv = false;
        for (String fk : faces.keySet()) {
            JsonObject face = faces.getAsJsonObject(fk);
            String tex = face.has("texture") ? face.get("texture").getAsString() : "";
            if (!"#lamp".equals(tex) || !face.has("uv")) continue;

            JsonArray uv = face.getAsJsonArray("uv");
            if (uv == null || uv.size() < 4) continue;
            float u0 = uv.get(0).getAsFloat();
            float v0 = uv.get(1).getAsFloat();
            float u1 = uv.get(2).getAsFloat();
            float v1 = uv.get(3).getAsFloat();
            // Strictly greater than 1.0, so a span of exactly one texel still counts as small.
            if (Math.abs(u1 - u0) > 1.0F || Math.abs(v1 - v0) > 1.0F) {
                return false;
            }
            if (Math.abs(u0 - 6.0F) < 0.01F && Math.abs(v0 - 6.25F) < 0.01F) {
                hasDotUv = true;
            }
        }
        return hasDotUv;
    }

    /**
     * The override targets the single-shape, unlit, white lamp model for this wood; in the
     * fallback that same model is both parent and override target.
     */
    private void buildLampItemModelWithOverride(String wood) {
        String classpathPath = "/assets/" + NS + "/models/item/lamp_off_" + wood + ".json";
        String baseJson = readClasspathResource(classpathPath);
        String targetModel = NS + ":block/lamp/" + wood + "/single_off_white";
        String patched;
        if (baseJson != null) {
            patched = injectColorPredicateOverride(baseJson, targetModel, 1.0);
        } else {
            FabulousFurnished.LOGGER.warn("{} Could not read base item model for {} lamp", logTag(), wood);
            patched = fallbackItemModel(targetModel, NS + ":color", 1.0, targetModel);
        }
        put("assets/" + NS + "/models/item/lamp_off_" + wood + ".json", patched);
    }

    // ── Feldspar lamp tint model ────────────────────────────────────────────

    private void buildFeldsparLampTintModel() {
        // Feldspar lamp has no wood variants - just one white model
        String baseTexture = NS + ":block/feldspar_lamps/feldspar_lamp_on_base";
        // Only the lit texture set is used; no unlit feldspar model is written.
        String lampTexture = NS + ":block/feldspar_lamps/feldspar_lamp_on_white_tint";
        // Two full-block cubes with the same bounds: the base cube uses "#base" with no tint, and
        // the lamp cube uses "#lamp" with tintindex 0 on all six faces, all culled against their
        // own side.
        String json = "{\n" +
                "  \"parent\": \"minecraft:block/block\",\n" +
                "  \"render_type\": \"minecraft:cutout\",\n" +
                "  \"textures\": {\n" +
                "    \"particle\": \"" + baseTexture + "\",\n" +
                "    \"base\": \"" + baseTexture + "\",\n" +
                "    \"lamp\": \"" + lampTexture + "\"\n" +
                "  },\n" +
                "  \"elements\": [\n" +
                "    {\n" +
                "      \"name\": \"base\",\n" +
                "      \"from\": [0, 0, 0], \"to\": [16, 16, 16],\n" +
                "      \"faces\": {\n" +
                "        \"north\": {\"uv\": [0, 0, 16, 16], \"texture\": \"#base\", \"cullface\": \"north\"},\n" +
                "        \"east\":  {\"uv\": [0, 0, 16, 16], \"texture\": \"#base\", \"cullface\": \"east\"},\n" +
                "        \"south\": {\"uv\": [0, 0, 16, 16], \"texture\": \"#base\", \"cullface\": \"south\"},\n" +
                "        \"west\":  {\"uv\": [0, 0, 16, 16], \"texture\": \"#base\", \"cullface\": \"west\"},\n" +
                "        \"up\":    {\"uv\": [0, 0, 16, 16], \"texture\": \"#base\", \"cullface\": \"up\"},\n" +
                "        \"down\":  {\"uv\": [0, 0, 16, 16], \"texture\": \"#base\", \"cullface\": \"down\"}\n" +
                "      }\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"lamp\",\n" +
                "      \"from\": [0, 0, 0], \"to\": [16, 16, 16],\n" +
                "      \"faces\": {\n" +
                "        \"north\": {\"uv\": [0, 0, 16, 16], \"texture\": \"#lamp\", \"tintindex\": 0, \"cullface\": \"north\"},\n" +
                "        \"east\":  {\"uv\": [0, 0, 16, 16], \"texture\": \"#lamp\", \"tintindex\": 0, \"cullface\": \"east\"},\n" +
                "        \"south\": {\"uv\": [0, 0, 16, 16], \"texture\": \"#lamp\", \"tintindex\": 0, \"cullface\": \"south\"},\n" +
                "        \"west\":  {\"uv\": [0, 0, 16, 16], \"texture\": \"#lamp\", \"tintindex\": 0, \"cullface\": \"west\"},\n" +
                "        \"up\":    {\"uv\": [0, 0, 16, 16], \"texture\": \"#lamp\", \"tintindex\": 0, \"cullface\": \"up\"},\n" +
                "        \"down\":  {\"uv\": [0, 0, 16, 16], \"texture\": \"#lamp\", \"tintindex\": 0, \"cullface\": \"down\"}\n" +
                "      }\n" +
                "    }\n" +
                "  ]\n" +
                "}";
        put("assets/" + NS + "/models/block/feldspar_lamps/feldspar_lamp_on_white.json", json);
    }

    /**
     * Reads the white feldspar lamp item model and adds a colour override pointing at the model
     * stored by buildFeldsparLampTintModel; there is no warning when the base is missing, unlike
     * the other item builders.
     */
    private void buildFeldsparLampItemModelWithOverride() {
        String targetModel = NS + ":block/feldspar_lamps/feldspar_lamp_on_white";
        String classpathPath = "/assets/" + NS + "/models/item/feldspar_lamp_white.json";
        String baseJson = readClasspathResource(classpathPath);
        String patched = baseJson != null
                ? injectColorPredicateOverride(baseJson, targetModel, 1.0)
                : fallbackItemModel(targetModel, NS + ":color", 1.0, targetModel);
        put("assets/" + NS + "/models/item/feldspar_lamp_white.json", patched);
    }

    // ── Two-layer tinted models ─────────────────────────────────────────────
    // Used for black_marble_tiles, marble_tiles, kitchen_floor: an untinted
    // base cube plus a slightly larger tinted overlay cube.

    protected void buildTwoLayerTintModel(String modelName, String baseTexture, String tintTexture) {
        // The tint cube extends 0.01 past the base on every side, so its faces are not coplanar
        // with the base faces they cover; cutout_mipped applies to both cubes.
        String json = "{\n" +
                "  \"parent\": \"minecraft:block/block\",\n" +
                "  \"render_type\": \"minecraft:cutout_mipped\",\n" +
                "  \"textures\": {\n" +
                "    \"particle\": \"" + baseTexture + "\",\n" +
                "    \"base\": \"" + baseTexture + "\",\n" +
                "    \"tint\": \"" + tintTexture + "\"\n" +
                "  },\n" +
                "  \"elements\": [\n" +
                "    {\n" +
                "      \"name\": \"base\",\n" +
                "      \"from\": [0, 0, 0], \"to\": [16, 16, 16],\n" +
                "      \"faces\": {\n" +
                "        \"north\": {\"uv\": [0, 0, 16, 16], \"texture\": \"#base\", \"cullface\": \"north\"},\n" +
                "        \"east\":  {\"uv\": [0, 0, 16, 16], \"texture\": \"#base\", \"cullface\": \"east\"},\n" +
                "        \"south\": {\"uv\": [0, 0, 16, 16], \"texture\": \"#base\", \"cullface\": \"south\"},\n" +
                "        \"west\":  {\"uv\": [0, 0, 16, 16], \"texture\": \"#base\", \"cullface\": \"west\"},\n" +
                "        \"up\":    {\"uv\": [0, 0, 16, 16], \"texture\": \"#base\", \"cullface\": \"up\"},\n" +
                "        \"down\":  {\"uv\": [0, 0, 16, 16], \"texture\": \"#base\", \"cullface\": \"down\"}\n" +
                "      }\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"tint\",\n" +
                "      \"from\": [-0.01, -0.01, -0.01], \"to\": [16.01, 16.01, 16.01],\n" +
                "      \"faces\": {\n" +
                "        \"north\": {\"uv\": [0, 0, 16, 16], \"texture\": \"#tint\", \"tintindex\": 0, \"cullface\": \"north\"},\n" +
                "        \"east\":  {\"uv\": [0, 0, 16, 16], \"texture\": \"#tint\", \"tintindex\": 0, \"cullface\": \"east\"},\n" +
                "        \"south\": {\"uv\": [0, 0, 16, 16], \"texture\": \"#tint\", \"tintindex\": 0, \"cullface\": \"south\"},\n" +
                "        \"west\":  {\"uv\": [0, 0, 16, 16], \"texture\": \"#tint\", \"tintindex\": 0, \"cullface\": \"west\"},\n" +
                "        \"up\":    {\"uv\": [0, 0, 16, 16], \"texture\": \"#tint\", \"tintindex\": 0, \"cullface\": \"up\"},\n" +
                "        \"down\":  {\"uv\": [0, 0, 16, 16], \"texture\": \"#tint\", \"tintindex\": 0, \"cullface\": \"down\"}\n" +
                "      }\n" +
                "    }\n" +
                "  ]\n" +
                "}";
        // modelName is written with no directory, so the file lands directly in models/block.
        put("assets/" + NS + "/models/block/" + modelName + ".json", json);
        FabulousFurnished.LOGGER.debug("{} Served 2-layer tint model: {}", logTag(), modelName);
    }

    /**
     * Patches the base item model JSON with a color predicate override pointing
     * to a tinted block model.
     */
    protected void buildSimpleItemModelOverride(String itemName, String targetBlockModel) {
        // The fallback uses the untinted "block/<itemName>" model as parent and the tinted block
        // model as the override target for colour value 1.0.
        String classpathPath = "/assets/" + NS + "/models/item/" + itemName + ".json";
        String baseJson = readClasspathResource(classpathPath);
        String patched;
        if (baseJson != null) {
            patched = injectColorPredicateOverride(baseJson, NS + ":block/" + targetBlockModel, 1.0);
        } else {
            FabulousFurnished.LOGGER.warn("{} Could not read base item model for {}", logTag(), itemName);
            patched = fallbackItemModel(NS + ":block/" + itemName, NS + ":color", 1.0, NS + ":block/" + targetBlockModel);
        }
        put("assets/" + NS + "/models/item/" + itemName + ".json", patched);
    }

    // ── Language entries ─────────────────────────────────────────────────

    private void buildLangEntries() {
        // The provider is asked again here instead of reusing the loop in buildResources; an empty
        // collection means no en_us.json is written at all.
        Collection<String> names = provider.getExtraColorNames();
        if (names.isEmpty()) return;

        StringBuilder sb = new StringBuilder();
        sb.append("{\n");
        boolean first = true;
        // Each name adds two entries. Example: "abc_sky_blue" gives the keys
        // "block.fabulous-furnished.paint_bucket_abc_sky_blue" and
        // "item.fabulous-furnished.brush_with_paint_abc_sky_blue", with the values "Sky Blue Paint
        // Bucket" and "Sky Blue Paint Brush".
        for (String prefixedName : names) {
            String displayColor = toTitleCase(stripProviderPrefix(prefixedName));
            String bucketKey = "block." + NS + ".paint_bucket_" + prefixedName;
            String brushKey = "item." + NS + ".brush_with_paint_" + prefixedName;
            // The first flag puts commas only between pairs, so the hand-built JSON has no
            // trailing comma.
            if (!first) sb.append(",\n");
            first = false;
            sb.append("  \"").append(bucketKey).append("\": \"").append(displayColor).append(" Paint Bucket\"");
            sb.append(",\n");
            sb.append("  \"").append(brushKey).append("\": \"").append(displayColor).append(" Paint Brush\"");
        }
        sb.append("\n}");
        put("assets/" + NS + "/lang/en_us.json", sb.toString());
    }

    /**
     * Drops a leading segment of one to five characters before the first underscore. Example:
     * "abc_sky_blue" becomes "sky_blue"; "_red" (underscore at index 0) and "verylong_red"
     * (underscore at index 8) come back unchanged.
     */
    private static String stripProviderPrefix(String name) {
        int idx = name.indexOf('_');
        if (idx > 0 && idx <= 5) return name.substring(idx + 1);
        return name;
    }

    /**
     * Empty segments from doubled or leading underscores are skipped, and the rest of each word is
     * lowercased. Example: "sky__BLUE" becomes "Sky Blue".
     */
    private static String toTitleCase(String snake) {
        String[] parts = snake.split("_");
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part.isEmpty()) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(Character.toUpperCase(part.charAt(0)));
            sb.append(part.substring(1).toLowerCase());
        }
        return sb.toString();
    }

    // ── Paint bucket ────────────────────────────────────────────────────

    private void buildBucketBlockstate(String name) {
        // Writes 4 facings × 8 uses = 32 variants by hand, all pointing at this colour's level
        // models.
        StringBuilder sb = new StringBuilder();
        sb.append("{\n  \"variants\": {\n");

        String[] facings = {"north", "south", "east", "west"};
        // Rotations line up by index with facings: south 180, east 90, west 270; north's 0 is left
        // out of the JSON.
        int[] yRots = {0, 180, 90, 270};

        boolean first = true;
        for (int f = 0; f < 4; f++) {
            for (int uses = 1; uses <= 8; uses++) {
                if (!first) sb.append(",\n");
                first = false;
                // Uses and level run opposite ways. Example: uses=1 selects the level 8 model and
                // uses=8 selects level 1.
                int level = 9 - uses;
                sb.append("    \"facing=").append(facings[f]).append(",uses=").append(uses).append("\": {\n");
                sb.append("      \"model\": \"").append(NS).append(":block/paint_bucket_").append(name).append("_").append(level).append("\"");
                if (yRots[f] != 0) {
                    sb.append(",\n      \"y\": ").append(yRots[f]);
                }
                sb.append("\n    }");
            }
        }

        sb.append("\n  }\n}");
        put("assets/" + NS + "/blockstates/paint_bucket_" + name + ".json", sb.toString());
    }

    /**
     * For each of the eight levels, the matching base bucket model is rewritten to add tint
     * layers; if that base is missing, a small model inheriting from it with the plain white
     * texture is written instead, so all eight paths always exist.
     */
    private void buildBucketBlockModels(String name) {
        for (int level = 1; level <= 8; level++) {
            String baseJson = readClasspathResource(
                    "/assets/" + NS + "/models/block/ff_paint_bucket_level_" + level + ".json");
            String json;
            if (baseJson != null) {
                json = injectBucketTintIndex(baseJson);
            } else {
                FabulousFurnished.LOGGER.warn("{} Could not read base model ff_paint_bucket_level_{}", logTag(), level);
                json = "{\n" +
                        "  \"parent\": \"" + NS + ":block/ff_paint_bucket_level_" + level + "\",\n" +
                        "  \"render_type\": \"minecraft:cutout\",\n" +
                        "  \"textures\": {\n" +
                        "    \"0\": \"" + NS + ":block/paint_buckets/paint_bucket_white\",\n" +
                        "    \"particle\": \"" + NS + ":block/paint_buckets/paint_bucket_white\"\n" +
                        "  }\n" +
                        "}";
            }
            put("assets/" + NS + "/models/block/paint_bucket_" + name + "_" + level + ".json", json);
        }
    }

    /**
     * Repoints the bucket textures to the empty bucket and adds, for every
     * "paint*" / "bucket_outer*" element, a "*_paint_tint" copy whose faces
     * use the #paint texture with tintindex 0.
     */
    private static String injectBucketTintIndex(String baseJson) {
        // Matching is by name prefix: an element named "paint_top" or "bucket_outer_side" gets a
        // copy named "paint_top_paint_tint" or "bucket_outer_side_paint_tint", while elements
        // without a name are skipped. The originals keep their own faces but now read slot "0" as
        // the empty bucket texture.
        try {
            JsonObject model = (JsonObject) GSON.fromJson(baseJson, JsonObject.class);
            JsonObject textures = model.getAsJsonObject("textures");
            if (textures != null) {
                textures.addProperty("0", NS + ":block/paint_buckets/paint_bucket_empty");
                textures.addProperty("paint", NS + ":block/paint_buckets/paint_bucket_white_tint");
                textures.addProperty("particle", NS + ":block/paint_buckets/paint_bucket_empty");
            }
            JsonArray elements = model.getAsJsonArray("elements");
            if (elements != null) {
                // Collect copies first and append them after iterating
                JsonArray toAdd = new JsonArray();
                for (JsonElement el : elements) {
                    JsonObject element = el.getAsJsonObject();
                    String eName = element.has("name") ? element.get("name").getAsString() : "";
                    if (!eName.startsWith("paint") && !eName.startsWith("bucket_outer")) continue;

                    // Clone element for tint layer: face textures → #paint, add tintindex 0
                    JsonObject copy = GSON.fromJson(GSON.toJson(element), JsonObject.class);
                    copy.addProperty("name", eName + "_paint_tint");
                    JsonObject faces = copy.getAsJsonObject("faces");
                    if (faces != null) {
                        for (String fk : faces.keySet()) {
                            JsonObject face = faces.getAsJsonObject(fk);
                            // Every face of the copy is switched to "#paint", whatever texture it
                            // had before.
                            face.addProperty("texture", "#paint");
                            face.addProperty("tintindex", 0);
                        }
                    }
                    toAdd.add(copy);
                }
                for (JsonElement e : toAdd) {
                    elements.add(e);
                }
            }
            return GSON.toJson(model);
        } catch (Exception e) {
            FabulousFurnished.LOGGER.error("Failed to inject tintindex into bucket model", e);
            return baseJson;
        }
    }

    /**
     * The item model inherits from level 1, which the blockstate uses for uses=8.
     */
    private void buildBucketItemModel(String name) {
        put("assets/" + NS + "/models/item/paint_bucket_" + name + ".json",
                "{\n  \"parent\": \"" + NS + ":block/paint_bucket_" + name + "_1\"\n}");
    }

    // ── Brush ───────────────────────────────────────────────────────────
    // Two flat textures — wood handle (layer0) + colored paint (layer1).

    private void buildBrushItemModel(String name) {
        // Every colour gets the same two white-tint layers, so the stored brush models differ only
        // in their path.
        String json = "{\n" +
                "  \"parent\": \"minecraft:item/generated\",\n" +
                "  \"textures\": {\n" +
                "    \"layer0\": \"" + NS + ":item/paint_brushes/brush_wood_base_tint\",\n" +
                "    \"layer1\": \"" + NS + ":item/paint_brushes/brush_with_paint_white_tint\"\n" +
                "  }\n" +
                "}";
        String key = "assets/" + NS + "/models/item/brush_with_paint_" + name + ".json";
        put(key, json);
        // Logs at info level once for each colour name.
        FabulousFurnished.LOGGER.info("[FF] buildBrushItemModel: key={}", key);
    }

    // ── Particles ───────────────────────────────────────────────────────

    private void buildParticleJsons(String name) {
        // Three particle definitions per colour; drip has one texture and each splash kind has
        // four frames, with the same texture lists for every colour.
        put("assets/" + NS + "/particles/paint_drip_" + name + ".json",
                "{\"textures\":[\"" + NS + ":paint_drip\"]}");
        put("assets/" + NS + "/particles/paint_splash_" + name + ".json",
                "{\"textures\":[\"" + NS + ":paint_splash_0\",\"" + NS + ":paint_splash_1\",\"" + NS + ":paint_splash_2\",\"" + NS + ":paint_splash_3\"]}");
        put("assets/" + NS + "/particles/paint_splash_flat_" + name + ".json",
                "{\"textures\":[\"" + NS + ":paint_splash_flat_0\",\"" + NS + ":paint_splash_flat_1\",\"" + NS + ":paint_splash_flat_2\",\"" + NS + ":paint_splash_flat_3\"]}");
    }

    // ── Helpers ──────────────────────────────────────────────────────────

    /**
     * Patches an item model JSON to add a color predicate override pointing
     * to a tinted model.
     */
    protected static String injectColorPredicateOverride(String baseJson, String targetModel, double predicateValue) {
        // Appends one override with predicate "<namespace>:color" = predicateValue to an existing
        // "overrides" array, or creates the array first; existing overrides are kept and come
        // before the new one.
        try {
            JsonObject model = (JsonObject) GSON.fromJson(baseJson, JsonObject.class);
            JsonArray overrides = model.has("overrides")
                    ? model.getAsJsonArray("overrides")
                    : new JsonArray();
            if (!model.has("overrides")) {
                model.add("overrides", overrides);
            }
            JsonObject override = new JsonObject();
            JsonObject predicate = new JsonObject();
            predicate.addProperty(NS + ":color", predicateValue);
            override.add("predicate", predicate);
            override.addProperty("model", targetModel);
            overrides.add(override);
            // If "overrides" exists but is not an array, or the text does not parse, the exception
            // path returns the base text unchanged.
            return GSON.toJson(model);
        } catch (Exception e) {
            FabulousFurnished.LOGGER.error("Failed to inject color predicate override (target: {})", targetModel, e);
            return baseJson;
        }
    }

    /**
     * Same steps as injectColorPredicateOverride, but the predicate key is "<namespace>:cushion";
     * used only for chair and stool items.
     */
    protected static String injectCushionPredicateOverride(String baseJson, String targetModel, double predicateValue) {
        try {
            JsonObject model = (JsonObject) GSON.fromJson(baseJson, JsonObject.class);
            JsonArray overrides = model.has("overrides")
                    ? model.getAsJsonArray("overrides")
                    : new JsonArray();
            if (!model.has("overrides")) {
                model.add("overrides", overrides);
            }
            JsonObject override = new JsonObject();
            JsonObject predicate = new JsonObject();
            predicate.addProperty(NS + ":cushion", predicateValue);
            override.add("predicate", predicate);
            override.addProperty("model", targetModel);
            overrides.add(override);
            return GSON.toJson(model);
        } catch (Exception e) {
            FabulousFurnished.LOGGER.error("Failed to inject cushion predicate override (target: {})", targetModel, e);
            return baseJson;
        }
    }

    /**
     * Builds a one-override item model as text; the double is appended with Java's toString, so
     * 1.0 appears as 1.0 in the JSON.
     */
    private static String fallbackItemModel(String parent, String predicateKey, double predicateValue, String overrideModel) {
        return "{\n" +
                "  \"parent\": \"" + parent + "\",\n" +
                "  \"overrides\": [\n" +
                "    {\n" +
                "      \"predicate\": { \"" + predicateKey + "\": " + predicateValue + " },\n" +
                "      \"model\": \"" + overrideModel + "\"\n" +
                "    }\n" +
                "  ]\n" +
                "}";
    }

    /**
     * The leading "/" makes Class.getResourceAsStream resolve the path from the classpath root; a
     * missing resource or a read error both return null, and only the read error is logged.
     */
    @Nullable
    protected static String readClasspathResource(String path) {
        try (InputStream is = AbstractDyeResourcePack.class.getResourceAsStream(path)) {
            if (is == null) return null;
            return new String(is.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            FabulousFurnished.LOGGER.warn("Failed to read classpath resource: {}", path, e);
            return null;
        }
    }

    /**
     * A later put to the same path replaces the earlier bytes; text is stored as UTF-8 so the
     * suppliers can serve the array directly.
     */
    protected void put(String path, String json) {
        resources.put(path, json.getBytes(StandardCharsets.UTF_8));
    }

    // ── class_3262 (ResourcePack) ─────────────────────────────────────────

    public class_9224 method_56926() {
        // method_14407 and wrapAsPack both build their data from this object, so the pack id and
        // title stay the same everywhere.
        return new class_9224(packId, class_2561.method_43470(packDisplayName), class_5352.field_25348, Optional.empty());
    }

    /**
     * Returns the same id that method_56926 passes to class_9224.
     */
    public String method_14409() { return packId; }

    /**
     * Always null: this pack has no entries outside the typed resource map.
     */
    @Nullable
    public class_7367<InputStream> method_14410(String... elements) { return null; }

    /**
     * Only the class_3264.field_14188 type is served; any other type gets null. The key joins
     * "assets/" with the location's two components, matching the layout that put stores.
     */
    public class_7367<InputStream> method_14405(class_3264 type, class_2960 location) {
        if (type != class_3264.field_14188) return null;
        String key = "assets/" + location.method_12836() + "/" + location.method_12832();
        byte[] data = resources.get(key);
        // Logs a hit only when the requested path contains one fixed substring; other lookups are
        // not logged.
        if (data != null && location.method_12832().contains("brush_with_paint_nwoc")) {
            FabulousFurnished.LOGGER.info("[FF] getResource HIT: {} ({}B)", key, data.length);
        }
        // Each supplier call opens a fresh stream over the shared array, so a resource can be read
        // any number of times.
        return data != null ? () -> new ByteArrayInputStream(data) : null;
    }

    /**
     * Lists every stored entry whose key starts with "assets/<namespace>/<prefix>" and hands it
     * over with the key relative to the namespace. Example: with prefix "models",
     * "assets/fabulous-furnished/models/item/x.json" is reported as "models/item/x.json". The
     * order follows the HashMap and is not fixed.
     */
    public void method_14408(class_3264 type, String namespace, String prefix, class_3262.class_7664 output) {
        if (type != class_3264.field_14188) return;
        String assetPrefix = "assets/" + namespace + "/" + prefix;
        for (var entry : resources.entrySet()) {
            if (entry.getKey().startsWith(assetPrefix)) {
                // Strips "assets/", the namespace and the following slash, giving the part after
                // the namespace directory.
                String relative = entry.getKey().substring("assets/".length() + namespace.length() + 1);
                class_2960 rl = class_2960.method_60655(namespace, relative);
                byte[] data = entry.getValue();
                output.accept(rl, () -> new ByteArrayInputStream(data));
            }
        }
    }

    /**
     * Only one namespace is reported, and only for the served type; other types get an empty set.
     */
    public Set<String> method_14406(class_3264 type) {
        return type == class_3264.field_14188 ? Set.of(NS) : Set.of();
    }

    /**
     * The game makes a pack profile only for a pack with pack metadata, so the "pack" section is
     * answered: the pack's title and the 1.21.1 resource pack format (34).
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T method_14407(class_3270<T> deserializer) {
        // Any other deserializer gets null; the title is read back from method_56926 so it matches
        // the pack info.
        return deserializer == class_3272.field_14202 ? (T) new class_3272(method_56926().comp_2330(), 34, Optional.empty()) : null;
    }

    /**
     * Nothing to release: all content is byte arrays held in the map.
     */
    public void close() {}

    /**
     * The factory lambda ignores its argument and returns this already-built instance, so every
     * open of the profile serves the same map built by the constructor.
     */
    public class_3288 wrapAsPack() {
        return class_3288.method_45275(method_56926(),
                id -> this, class_3264.field_14188, new class_9225(true, class_3288.class_3289.field_14280, false));
    }
}
