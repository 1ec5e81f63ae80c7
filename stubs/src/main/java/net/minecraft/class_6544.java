package net.minecraft;

import com.mojang.datafixers.util.Pair;
import java.util.List;

/** Stand-in for Minecraft's MultiNoiseUtil, written from the mod's callers (the worldgen mixins). */
public class class_6544 {

    /** Stand-in for MultiNoiseUtil.NoiseHypercube: the climate point a biome is listed at (passed through as it is). */
    public static class class_4762 {
    }

    /** Stand-in for MultiNoiseUtil.Entries: the biome list of a multi-noise source. */
    public static class class_6547<T> {
        private final List<Pair<class_4762, T>> entries;

        public class_6547(List<Pair<class_4762, T>> entries) {
            this.entries = List.copyOf(entries);
        }

        /** getEntries */
        public List<Pair<class_4762, T>> method_38128() {
            return entries;
        }
    }

    /** Stand-in for MultiNoiseUtil.MultiNoiseSampler: the climate noises (all but depth, which nothing reads), sampled at quart positions. */
    public static class class_6552 {
        /** One climate noise at a block position (the game's density function). */
        public interface Noise {
            double sample(int blockX, int blockY, int blockZ);
        }

        private final Noise temperature, humidity, continentalness, erosion, weirdness;

        public class_6552(Noise temperature, Noise humidity, Noise continentalness, Noise erosion, Noise depth, Noise weirdness) {
            this.temperature = temperature;
            this.humidity = humidity;
            this.continentalness = continentalness;
            this.erosion = erosion;
            this.weirdness = weirdness;
        }

        /** sample(quartX, quartY, quartZ): each noise at the quart's block corner, quantised as the game does (x10000). */
        public class_6553 method_40444(int x, int y, int z) {
            int bx = x << 2, by = y << 2, bz = z << 2;
            return new class_6553(q(temperature.sample(bx, by, bz)), q(humidity.sample(bx, by, bz)),
                    q(continentalness.sample(bx, by, bz)), q(erosion.sample(bx, by, bz)), q(weirdness.sample(bx, by, bz)));
        }

        private static long q(double value) {
            return (long) ((float) value * 10000.0F);
        }
    }

    /** Stand-in for MultiNoiseUtil.NoiseValuePoint: temperature, humidity, continentalness, erosion, weirdness (depth is not read). */
    public record class_6553(long comp_112, long comp_113, long comp_114, long comp_115, long comp_117) {
    }
}
