/*
 * Wraps a base lamp model so that lamp blocks in a non-white color show the colored texture
 * instead of the white one. Both quad entry points send the base model's quads through
 * retextureForState. That method reads the color, lit flag and stacking position from the block
 * state, fetches the white and colored sprites, and moves every vertex UV from the white sprite's
 * atlas region onto the colored one. Sprites are memoised in a static map shared by every instance
 * until clearCache is called.
 */
package com.quavemex.model;

import com.quavemex.block.FeldsparLampWhiteBlock;
import com.quavemex.block.LampColor;
import com.quavemex.block.WoodenLampBlock;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.model.data.ModelData;

import org.jetbrains.annotations.Nullable;

@OnlyIn(Dist.CLIENT)
public class LampBakedModel implements BakedModel {

	/**
	 * Supplies all geometry and every non-quad property this model reports.
	 */
	private final BakedModel baseModel;
	/**
	 * "feldspar" selects the feldspar_lamps folder and FeldsparLampWhiteBlock states; any other
	 * value becomes a folder name under block/lamp.
	 */
	private final String lampType;
	/**
	 * Keyed by lamp type, position, on/off and color name, so two instances with the same lampType
	 * share entries.
	 */
	private static final Map<String, TextureAtlasSprite> SPRITE_CACHE = new ConcurrentHashMap<>();

	public LampBakedModel(BakedModel baseModel, String lampType) {
		this.baseModel = baseModel;
		this.lampType = lampType;
	}

	private TextureAtlasSprite getColorSprite(LampColor color, boolean isOn) {
		return getColorSprite(color, isOn, "single");
	}

	private TextureAtlasSprite getColorSprite(LampColor color, boolean isOn, String lampState) {
		String cacheKey = lampType + "_" + lampState + "_" + (isOn ? "on" : "off") + "_" + color.m_7912_();
		TextureAtlasSprite cached = SPRITE_CACHE.get(cacheKey);
		if (cached != null)
			return cached;

		TextureAtlasSprite sprite;

		// Feldspar texture names depend only on the color, so position and lit state do not change
		// the path.
		if (lampType.equals("feldspar")) {
			String textureName = "feldspar_lamp_on_" + color.m_7912_();
			ResourceLocation loc = new ResourceLocation("fabulous-furnished",
					"block/feldspar_lamps/" + textureName);
			sprite = Minecraft.m_91087_()
					.m_91258_(TextureAtlas.f_118259_)
					.apply(loc);
		} else {
			String colorStr = color.m_7912_();
			// Texture files spell these colors "gray", so the name from m_7912_ is rewritten
			// before the path is built.
			if (colorStr.equals("grey"))
				colorStr = "gray";
			if (colorStr.equals("light_grey"))
				colorStr = "light_gray";
			// For example, lampState "top", isOn false and color "light_grey" give
			// "top_off_light_gray" in block/lamp/<lampType>/.
			String textureName = lampState + "_" + (isOn ? "on" : "off") + "_" + colorStr;
			ResourceLocation loc = new ResourceLocation("fabulous-furnished",
					"block/lamp/" + lampType + "/" + textureName);
			sprite = Minecraft.m_91087_()
					.m_91258_(TextureAtlas.f_118259_)
					.apply(loc);
		}

		SPRITE_CACHE.put(cacheKey, sprite);
		return sprite;
	}

	public static void clearCache() {
		SPRITE_CACHE.clear();
	}

	/**
	 * Returns null when the stack has no tag, the color string is empty, or no LampColor name
	 * matches it.
	 */
	private static LampColor getColorFromStack(ItemStack stack) {
		CompoundTag tag = stack.m_41783_();
		if (tag == null)
			return null;
		CompoundTag blockState = tag.m_128469_("BlockStateTag");
		String colorName = blockState.m_128461_("color");
		if (colorName.isEmpty())
			return null;
		for (LampColor c : LampColor.values()) {
			if (c.m_7912_().equals(colorName))
				return c;
		}
		return null;
	}

	private static List<BakedQuad> retextureQuads(List<BakedQuad> original,
			TextureAtlasSprite whiteSprite, TextureAtlasSprite colorSprite) {
		// Without both sprites there is no source and target region, so the quads pass through
		// unchanged.
		if (whiteSprite == null || colorSprite == null)
			return original;

		float oldU0 = whiteSprite.m_118409_();
		float oldV0 = whiteSprite.m_118411_();
		float oldURange = whiteSprite.m_118410_() - oldU0;
		float oldVRange = whiteSprite.m_118412_() - oldV0;

		float newU0 = colorSprite.m_118409_();
		float newV0 = colorSprite.m_118411_();
		float newURange = colorSprite.m_118410_() - newU0;
		float newVRange = colorSprite.m_118412_() - newV0;

		// A zero-width white region would divide by zero in the local UV calculation below.
		if (oldURange == 0 || oldVRange == 0)
			return original;

		// Map each vertex UV from the white sprite's atlas region onto the colored sprite's region
		List<BakedQuad> result = new ArrayList<>(original.size());
		for (BakedQuad quad : original) {
			// Cloned so the base model's own quad data stays as it was.
			int[] verts = quad.m_111303_().clone();
			for (int v = 0; v < 4; v++) {
				// Each vertex spans 8 ints, and its U and V floats sit at offsets 4 and 5; the
				// loop handles 4 vertices per quad.
				int base = v * 8;
				float u = Float.intBitsToFloat(verts[base + 4]);
				float vCoord = Float.intBitsToFloat(verts[base + 5]);
				// For example, white u0 0.25 with range 0.25 and u 0.375 gives local 0.5; colored
				// u0 0.5 with range 0.25 then gives 0.625.
				float localU = (u - oldU0) / oldURange;
				float localV = (vCoord - oldV0) / oldVRange;
				verts[base + 4] = Float.floatToRawIntBits(newU0 + localU * newURange);
				verts[base + 5] = Float.floatToRawIntBits(newV0 + localV * newVRange);
			}
			// Keeps the original tint index, direction and shade flag, and records the colored
			// sprite on the new quad.
			result.add(new BakedQuad(verts, quad.m_111305_(), quad.m_111306_(), colorSprite,
					quad.m_111307_()));
		}
		return result;
	}

	@Override
	public List<BakedQuad> m_213637_(@Nullable BlockState state, @Nullable Direction face, RandomSource random) {
		// Both quad entry points share the same remapping, so either rendering path shows the same
		// color.
		return retextureForState(state, baseModel.m_213637_(state, face, random));
	}

	@Override
	public List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction face,
			RandomSource random, ModelData extraData, @Nullable RenderType renderType) {
		return retextureForState(state,
				baseModel.getQuads(state, face, random, extraData, renderType));
	}

	private List<BakedQuad> retextureForState(@Nullable BlockState state, List<BakedQuad> base) {
		// A null state is returned unchanged because there is no color to read.
		if (state == null) {
			return base;
		}
		LampColor color = null;
		boolean isOn = true;
		String lampState = "single";
		// Feldspar lamps supply only a color; isOn stays true and the position stays "single".
		if (lampType.equals("feldspar") && state.m_60734_() instanceof FeldsparLampWhiteBlock) {
			color = (LampColor) state.m_61143_(FeldsparLampWhiteBlock.COLOR);
		} else if (state.m_60734_() instanceof WoodenLampBlock) {
			color = (LampColor) state.m_61143_(WoodenLampBlock.COLOR);
			isOn = (Boolean) state.m_61143_((Property) WoodenLampBlock.LIT);
			boolean hasAbove = (Boolean) state.m_61143_((Property) WoodenLampBlock.ABOVE);
			boolean hasBelow = (Boolean) state.m_61143_((Property) WoodenLampBlock.BELOW);
			// Neighbours on both sides give "middle", above only gives "bottom", below only gives
			// "top", and none leaves "single".
			if (hasAbove && hasBelow) {
				lampState = "middle";
			} else if (hasAbove) {
				lampState = "bottom";
			} else if (hasBelow) {
				lampState = "top";
			}
		}

		// White quads already use the white texture, so they need no remapping.
		if (color != null && color != LampColor.WHITE) {
			TextureAtlasSprite whiteSprite = getColorSprite(LampColor.WHITE, isOn, lampState);
			TextureAtlasSprite colorSprite = getColorSprite(color, isOn, lampState);
			return retextureQuads(base, whiteSprite, colorSprite);
		}
		return base;
	}

	@Override
	public boolean m_7541_() {
		return baseModel.m_7541_();
	}

	@Override
	public boolean m_7539_() {
		return baseModel.m_7539_();
	}

	public boolean isSideLit() {
		return baseModel.m_7547_();
	}

	@Override
	public boolean m_7547_() {
		return baseModel.m_7547_();
	}

	/**
	 * Returns false outright instead of asking the base model.
	 */
	public boolean m_7521_() {
		return false;
	}

	public ItemTransforms getTransformation() {
		return baseModel.m_7442_();
	}

	@Override
	public ItemOverrides m_7343_() {
		return baseModel.m_7343_();
	}

	@Override
	public TextureAtlasSprite m_6160_() {
		return baseModel.m_6160_();
	}

	@Override
	public ItemTransforms m_7442_() {
		return baseModel.m_7442_();
	}
}
