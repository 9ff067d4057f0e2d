/*
 * A zero-nutrition food item that applies five effects when eaten and then updates the eater's
 * mono capability. Only when the level check passes and the entity is a Player, the mono timer is
 * reset for an addicted player; otherwise the consumption count goes up. The new timer and
 * addicted flag are then sent to that player's client so the HUD bar can redraw.
 */
package com.lansanor.estancocraft.item;

import com.lansanor.estancocraft.mono.PlayerMonoProvider;
import com.lansanor.estancocraft.networking.ModMessages;
import com.lansanor.estancocraft.networking.packet.MonoDataSyncS2CPacket;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Cigarros verdes. Efectos más largos que el cigarro común, con caída lenta y lentitud.
 */
public class CigarroVerdeItem extends Item {

    public CigarroVerdeItem(Properties pProperties) {
        // Every effect has chance 1.0f, so all five are applied on each use.
        super(pProperties.m_41489_(new FoodProperties.Builder()
                .m_38760_(0)
                .m_38758_(0.0f)
                .m_38765_()
                .effect(() -> new MobEffectInstance(MobEffects.f_19598_, 3600, 1), 1.0f) // Prisa 2 por 3 min
                .effect(() -> new MobEffectInstance(MobEffects.f_19611_, 4800, 0), 1.0f) // Visión nocturna (Dura 4 min)
                .effect(() -> new MobEffectInstance(MobEffects.f_19591_, 400, 0), 1.0f) // Caída lenta por 20s
                .effect(() -> new MobEffectInstance(MobEffects.f_19604_, 100, 0), 1.0f) // Náusea
                .effect(() -> new MobEffectInstance(MobEffects.f_19597_, 60, 0), 1.0f) // Lentitud
                .m_38767_()
        ));
    }

    /**
     * Actualiza el mono del jugador al terminar de consumir y lo sincroniza con el cliente.
     */
    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving) {
        // The packet call below casts this player to ServerPlayer, so it relies on this check.
        if (!pLevel.m_5776_() && pEntityLiving instanceof Player player) {
            player.getCapability(PlayerMonoProvider.PLAYER_MONO).ifPresent(mono -> {
                if (mono.isAdicto()) {
                    mono.resetTimer();
                } else {
                    // addConsumido may change the addicted state, so the packet reads both values
                    // only after this branch.
                    mono.addConsumido();
                }
                ModMessages.sendToPlayer(new MonoDataSyncS2CPacket(mono.getMonoTimer(), mono.isAdicto()), (ServerPlayer) player);
            });
        }
        // The capability update runs before the parent's own handling of the used stack, whose
        // result is returned unchanged.
        return super.m_5922_(pStack, pLevel, pEntityLiving);
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        // The drink animation is shown instead of the eating one.
        return UseAnim.DRINK;
    }
}
