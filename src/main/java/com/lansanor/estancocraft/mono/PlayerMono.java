/*
 * Holds one addiction state: a consumption count, a countdown timer that starts at 10000 and an
 * addicted flag. addConsumido turns the flag on from the third call, reduceTimer counts down, and
 * copyFrom and the NBT methods move all three values between instances and saved data.
 */
package com.lansanor.estancocraft.mono;

import net.minecraft.nbt.CompoundTag;

public class PlayerMono {

    // Variables del sistema
    private int consumidos = 0;
    private int monoTimer = 10000; // Empieza cargado
    private boolean isAdicto = false;

    // --- GETTERS ---
    public int getConsumidos() { return consumidos; }
    public int getMonoTimer() { return monoTimer; }
    public boolean isAdicto() { return isAdicto; }

    // --- LÓGICA ---
    public void addConsumido() {
        consumidos++;
        // The count stays at 3 or more afterwards, so every later call also refills the timer to
        // 10000.
        if (consumidos >= 3) {
            isAdicto = true;
            monoTimer = 10000; // Resetea el tiempo al hacerse adicto
        }
    }

    public void resetTimer() {
        monoTimer = 10000;
    }

    public void reduceTimer() {
        if (monoTimer > 0) monoTimer--;
    }

    // --- GUARDADO Y SYNC ---
    public void copyFrom(PlayerMono source) {
        this.consumidos = source.consumidos;
        this.monoTimer = source.monoTimer;
        this.isAdicto = source.isAdicto;
    }

    public void saveNBTData(CompoundTag nbt) {
        nbt.m_128405_("consumidos", consumidos);
        nbt.m_128405_("monoTimer", monoTimer);
        nbt.m_128379_("isAdicto", isAdicto);
    }

    public void loadNBTData(CompoundTag nbt) {
        // Reads back the same three keys that saveNBTData writes.
        consumidos = nbt.m_128451_("consumidos");
        monoTimer = nbt.m_128451_("monoTimer");
        isAdicto = nbt.m_128471_("isAdicto");
    }
}
