// Stand-in for Minecraft 1.20.1 (stubs/): the server's level.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public record Particles(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz) {}

    private final MinecraftServer server;
    /** Every particle burst sent, for a run to read. */
    public final List<Particles> sentParticles = new ArrayList<>();

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    /** sendParticles: returns how many players it went to. */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        sentParticles.add(new Particles(type, x, y, z, count, dx, dy, dz));
        return server.m_6846_().m_11314_().size();
    }
}
