package com.pedro.silenciototal.pup;

import com.pedro.silenciototal.SilencioTotal;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.function.Predicate;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;

import org.jspecify.annotations.Nullable;

/**
 * Varre as seções de chunk de um nível procurando o bloco mais perto que case com um predicado,
 * sem travar o tick do servidor.
 * <p>
 * Cada tick tem um teto de tempo. As varreduras da fila andam um passo por vez, em rodízio;
 * dentro de cada uma, as seções vão da mais perto para a mais longe. Varreduras novas entram
 * no fim da fila.
 */
public final class OreScanner {
    /** Raio horizontal da busca, em blocos. */
    public static final int RADIUS = 64;
    /** Tempo máximo gasto aqui em cada tick. */
    private static final long BUDGET_NANOS = 300_000L;
    /** Seções descartadas pela paleta, no máximo, em um mesmo passo. */
    private static final int PALETTE_CHECKS_PER_STEP = 64;

    /**
     * One queue serves all levels; each scan keeps its own level.
     */
    private static final Deque<Scan> QUEUE = new ArrayDeque<>();
    private static final boolean DEV = FabricLoader.getInstance().isDevelopmentEnvironment();

    private static long maxTickNanos;
    private static long tickCount;

    private OreScanner() {
    }

    /** Começa uma varredura. Ela só anda quando o servidor chama {@link #tick()}. */
    public static Scan start(ServerLevel level, BlockPos origin, Predicate<BlockState> target) {
        // The origin may be a mutable position; the copy keeps it fixed for the whole scan.
        Scan scan = new Scan(level, origin.immutable(), target);
        QUEUE.add(scan);
        return scan;
    }

    /**
     * Anda as varreduras até o teto do tick, um passo por vez, devolvendo ao fim da fila as que
     * não acabaram. Varreduras canceladas ou acabadas saem da fila.
     */
    public static void tick() {
        if (QUEUE.isEmpty()) {
            return;
        }
        tickCount++;
        long tickStart = System.nanoTime();
        long deadline = tickStart + BUDGET_NANOS;
        // The deadline is checked before each step, so a tick can overrun it by one step: at most
        // one full section read.
        while (!QUEUE.isEmpty() && System.nanoTime() < deadline) {
            Scan scan = QUEUE.poll();
            // Cancelled scans leave the queue the next time they are polled.
            if (scan.cancelled) {
                continue;
            }
            // This counts distinct ticks, even when a lone scan steps many times in one tick.
            if (scan.lastTick != tickCount) {
                scan.lastTick = tickCount;
                scan.ticks++;
            }
            long start = System.nanoTime();
            boolean finished = scan.step();
            scan.nanos += System.nanoTime() - start;
            if (!finished) {
                QUEUE.add(scan);
            }
        }
        maxTickNanos = Math.max(maxTickNanos, System.nanoTime() - tickStart);
    }

    /** O pior tick já passado aqui, em nanossegundos. */
    public static long maxTickNanos() {
        return maxTickNanos;
    }

    /** Zera a medição. */
    public static void resetStats() {
        // Only the tick maximum is reset; per-scan statistics stay.
        maxTickNanos = 0;
    }

    /** Joga fora todas as varreduras em andamento. */
    public static void clear() {
        // Scans dropped here are never marked done.
        QUEUE.clear();
    }

    public static int pending() {
        return QUEUE.size();
    }

    public static final class Scan {
        private final ServerLevel level;
        private final BlockPos origin;
        private final Predicate<BlockState> target;

        /** Seções a examinar, da mais perto da origem para a mais longe. Preenchido no primeiro passo. */
        private long[] sections;
        /** Limite inferior do quadrado da distância da origem a cada seção da lista. */
        private double[] minDistances;
        private int next;

        private @Nullable BlockPos found;
        /** Quadrado da distância da origem até {@link #found}. */
        private double bestDistance = Double.MAX_VALUE;
        private boolean done;
        private boolean cancelled;

        // Estatísticas para o log de desenvolvimento.
        private int read;
        private long nanos;
        private int ticks;
        private long lastTick = -1;

        private Scan(ServerLevel level, BlockPos origin, Predicate<BlockState> target) {
            this.level = level;
            this.origin = origin;
            this.target = target;
        }

        public boolean done() {
            return done;
        }

        /** O bloco achado, ou null se a varredura acabou sem achar (ou ainda não acabou). */
        public @Nullable BlockPos found() {
            return found;
        }

        /** Seções que a varredura leu bloco por bloco até agora. */
        public int sectionsRead() {
            return read;
        }

        /** Seções no total a percorrer. */
        public int sectionsTotal() {
            return sections == null ? 0 : sections.length;
        }

        /** Quanto esta varredura já custou de servidor até agora. */
        public long nanos() {
            return nanos;
        }

        /** Em quantos ticks de servidor ela andou. */
        public int ticks() {
            return ticks;
        }

        public void cancel() {
            cancelled = true;
        }

        /**
         * No primeiro passo monta a lista de seções; depois descarta até
         * {@link #PALETTE_CHECKS_PER_STEP} seções ou lê uma seção inteira. Devolve {@code true}
         * quando a varredura acabou.
         */
        private boolean step() {
            // The first step only builds the list, so its cost stays apart from reading.
            if (sections == null) {
                prepare();
                return finishIfEmpty();
            }
            int checked = 0;
            while (next < sections.length) {
                // A step skips up to 64 sections cheaply; reading one section ends it.
                if (++checked > PALETTE_CHECKS_PER_STEP) {
                    return false;
                }
                int i = next++;
                // A lista está ordenada: a primeira seção que não pode ser melhor que o achado
                // significa que o resto também não pode.
                if (minDistances[i] > bestDistance) {
                    next = sections.length;
                    break;
                }
                long packed = sections[i];
                LevelChunk chunk = level.getChunkSource()
                        .getChunkNow(SectionPos.x(packed), SectionPos.z(packed));
                // getChunkNow never loads a chunk, so ores in unloaded chunks are missed.
                if (chunk == null) {
                    continue;
                }
                int sectionY = SectionPos.y(packed);
                int sectionIndex = chunk.getSectionIndexFromSectionY(sectionY);
                LevelChunkSection section = chunk.getSection(sectionIndex);
                // Seções só de ar ou sem o alvo na paleta são descartadas sem ler os blocos.
                if (section.hasOnlyAir() || !section.maybeHas(target)) {
                    continue;
                }
                readSection(section, SectionPos.x(packed), sectionY, SectionPos.z(packed));
                return false;
            }
            // found stays null if nothing matched within the radius.
            done = true;
            if (DEV) {
                SilencioTotal.LOGGER.info(
                        "[filhote] varredura em {}: {} de {} seções lidas por inteiro, {} ms de servidor em {} ticks, achou {}",
                        origin.toShortString(),
                        read,
                        sections.length,
                        String.format("%.2f", nanos / 1.0E6),
                        ticks,
                        found == null ? "nada" : found.toShortString()
                );
            }
            return true;
        }

        private boolean finishIfEmpty() {
            if (sections.length == 0) {
                done = true;
                return true;
            }
            return false;
        }

        /** Lê os 4096 blocos da seção e melhora {@link #found} com o mais perto da origem. */
        private void readSection(LevelChunkSection section, int sx, int sy, int sz) {
            read++;
            int baseX = SectionPos.sectionToBlockCoord(sx);
            int baseY = SectionPos.sectionToBlockCoord(sy);
            int baseZ = SectionPos.sectionToBlockCoord(sz);
            // Starts as null so the first block is always tested. The identity check works because
            // equal block states share one instance.
            BlockState last = null;
            boolean lastMatches = false;
            for (int y = 0; y < 16; y++) {
                for (int z = 0; z < 16; z++) {
                    for (int x = 0; x < 16; x++) {
                        BlockState state = section.getBlockState(x, y, z);
                        // Estados iguais em sequência não repetem o teste do predicado.
                        if (state != last) {
                            last = state;
                            lastMatches = target.test(state);
                        }
                        if (!lastMatches) {
                            continue;
                        }
                        int bx = baseX + x;
                        int by = baseY + y;
                        int bz = baseZ + z;
                        // Fora do raio horizontal não conta.
                        double dx = bx + 0.5 - (origin.getX() + 0.5);
                        double dz = bz + 0.5 - (origin.getZ() + 0.5);
                        // The radius is horizontal only, and the whole height counts. A block 64
                        // east of the origin gives 4096, which equals 64², so it is kept.
                        if (dx * dx + dz * dz > (double) RADIUS * RADIUS) {
                            continue;
                        }
                        double dy = by + 0.5 - (origin.getY() + 0.5);
                        double d = dx * dx + dy * dy + dz * dz;
                        // Strict less-than means that on a tie the block found first stays.
                        if (d < bestDistance) {
                            bestDistance = d;
                            found = new BlockPos(bx, by, bz);
                        }
                    }
                }
            }
        }

        private void prepare() {
            int minSection = level.getMinSectionY();
            int height = level.getMaxSectionY() - minSection + 1;
            int cx = SectionPos.blockToSectionCoord(origin.getX());
            int cz = SectionPos.blockToSectionCoord(origin.getZ());
            // Vizinhança de chunks que cobre o raio, com uma margem.
            int r = SectionPos.blockToSectionCoord(RADIUS) + 1;
            // r = 64 / 16 + 1 = 5, so side is 11 and there are 121 columns. With 24 sections of
            // height, that is up to 2904 keys.
            int side = r * 2 + 1;
            double radiusSq = (double) RADIUS * RADIUS;
            long[] keys = new long[side * side * height];
            int count = 0;
            for (int x = -r; x <= r; x++) {
                double hx = axisGap(origin.getX(), cx + x);
                for (int z = -r; z <= r; z++) {
                    double hz = axisGap(origin.getZ(), cz + z);
                    double horizontal = hx * hx + hz * hz;
                    if (horizontal > radiusSq) {
                        continue; // a coluna inteira está fora do raio horizontal
                    }
                    for (int y = 0; y < height; y++) {
                        double hy = axisGap(origin.getY(), minSection + y);
                        // A chave guarda a distância mínima nos bits altos e o índice local nos 24 baixos.
                        long distance = (long) Math.ceil(horizontal + hy * hy);
                        // The local index must fit in 24 bits; 121 × height stays far below
                        // 16,777,216.
                        int local = ((x + r) * side + (z + r)) * height + y;
                        keys[count++] = (distance << 24) | local;
                    }
                }
            }
            // Distância menor primeiro; o índice local desempata.
            Arrays.sort(keys, 0, count);
            sections = new long[count];
            minDistances = new double[count];
            for (int i = 0; i < count; i++) {
                int local = (int) (keys[i] & 0xFFFFFF);
                int y = local % height;
                int xz = local / height;
                // xz / side is x + r and xz % side is z + r, undoing the packing above.
                sections[i] = SectionPos.asLong(cx + xz / side - r, minSection + y, cz + xz % side - r);
                // Subtracting 1 keeps the value a lower bound after ceil: 10.25 → 11 → 10. A
                // distance of 0 gives −1.
                minDistances[i] = (keys[i] >>> 24) - 1;
            }
        }

        /**
         * Distância, num eixo, do centro do bloco {@code from} até o intervalo da seção
         * {@code section}: zero dentro dele.
         */
        private static double axisGap(int from, int section) {
            // This measures from the block's center to the section's edges [min, min + 16]. From 5
            // to section 1 gives 16 − 5.5 = 10.5.
            double v = from + 0.5;
            int min = SectionPos.sectionToBlockCoord(section);
            int max = min + 16;
            return v < min ? min - v : v > max ? v - max : 0;
        }
    }
}
