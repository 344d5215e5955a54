// Stand-in for Minecraft 1.11.2 (net.minecraft.potion.PotionEffect): plain state for the mod's code, not the game.
package net.minecraft.potion;

/** An effect with its remaining duration (ticks) and amplifier (0 = level I). */
public class PotionEffect {
    private final Potion potion;
    private int duration;
    private int amplifier;

    public PotionEffect(Potion potion, int duration) {
        this(potion, duration, 0);
    }

    public PotionEffect(Potion potion, int duration, int amplifier) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public PotionEffect(PotionEffect other) {
        this(other.potion, other.duration, other.amplifier);
    }

    public Potion func_188419_a() {
        return potion;
    }

    public int func_76459_b() {
        return duration;
    }

    /** Takes the other effect's amplifier if higher, or its duration if the same amplifier lasts longer. */
    public void func_76452_a(PotionEffect other) {
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
        } else if (other.amplifier == amplifier && other.duration > duration) {
            duration = other.duration;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PotionEffect && ((PotionEffect) o).potion == potion && ((PotionEffect) o).duration == duration
                && ((PotionEffect) o).amplifier == amplifier;
    }

    @Override
    public int hashCode() {
        return (potion.hashCode() * 31 + duration) * 31 + amplifier;
    }

    @Override
    public String toString() {
        return potion + " x " + (amplifier + 1) + ", Duration: " + duration;
    }
}
