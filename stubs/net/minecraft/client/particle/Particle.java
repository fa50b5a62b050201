// Stand-in for the game's Particle: position, motion, colour, alpha and age; the default tick moves it and ages it out.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected double f_107209_, f_107210_, f_107211_;
    protected double f_107212_, f_107213_, f_107214_;
    protected double f_107215_, f_107216_, f_107217_;
    protected final RandomSource f_107223_ = new RandomSource();
    protected int f_107224_;
    protected int f_107225_;
    protected float rCol = 1.0F, gCol = 1.0F, bCol = 1.0F;
    protected float f_107230_ = 1.0F;
    private boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.f_107209_ = this.f_107212_ = x;
        this.f_107210_ = this.f_107213_ = y;
        this.f_107211_ = this.f_107214_ = z;
        this.f_107225_ = (int) (4.0F / (f_107223_.m_188501_() * 0.9F + 0.1F));
    }

    public void m_107253_(float r, float g, float b) {
        this.rCol = r;
        this.gCol = g;
        this.bCol = b;
    }

    public void m_107274_() {
        this.removed = true;
    }

    public boolean isAlive() {
        return !removed;
    }

    /**
     * Adds the motion straight to the position, with no gravity, friction or collision, unlike the
     * game's Particle, whose tick applies all three.
     */
    public void m_5989_() {
        f_107209_ = f_107212_;
        f_107210_ = f_107213_;
        f_107211_ = f_107214_;
        if (f_107224_++ >= f_107225_) {
            m_107274_();
        } else {
            f_107212_ += f_107215_;
            f_107213_ += f_107216_;
            f_107214_ += f_107217_;
        }
    }

    protected int m_6355_(float partialTick) {
        return 0;
    }

    public abstract ParticleRenderType m_7556_();

    @Override
    public String toString() {
        return getClass().getSimpleName() + " at " + f_107212_ + " " + f_107213_ + " " + f_107214_ + " color " + rCol + " " + gCol + " " + bCol + " alpha " + f_107230_ + " age " + f_107224_;
    }
}
