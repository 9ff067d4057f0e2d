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
 * Cigarros comunes. Al consumirse suman al contador de consumo o reinician
 * el timer del mono si el jugador ya es adicto.
 */
public class CigarroItem extends Item {

    /**
     * Nutrition and saturation are both 0, so eating gives only effects.
     */
    public CigarroItem(Properties pProperties) {
        super(pProperties.m_41489_(new FoodProperties.Builder()
                .m_38760_(0)
                .m_38758_(0.0f)
                .m_38765_()
                .effect(() -> new MobEffectInstance(MobEffects.f_19598_, 2400, 1), 1.0f) // Prisa 2 por 2 minutos
                .effect(() -> new MobEffectInstance(MobEffects.f_19611_, 3600, 0), 1.0f) // Visión nocturna por 3 minutos
                .effect(() -> new MobEffectInstance(MobEffects.f_19596_, 400, 1), 1.0f) // Velocidad 2 por 20 segundos
                .effect(() -> new MobEffectInstance(MobEffects.f_19604_, 100, 0), 1.0f) // Náusea (5 segundos)
                .m_38767_()
        ));
    }

    /**
     * Actualiza el mono del jugador al terminar de consumir y lo sincroniza con el cliente.
     */
    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving) {
        // Both server-side checks are needed because the client cannot change the capability.
        if (!pLevel.m_5776_() && pEntityLiving instanceof Player player) {
            player.getCapability(PlayerMonoProvider.PLAYER_MONO).ifPresent(mono -> {
                if (mono.isAdicto()) {
                    // An addict's consumption restarts the withdrawal timer instead of adding to
                    // the consumption count.
                    mono.resetTimer();
                } else {
                    mono.addConsumido();
                }
                // Syncs right away so the HUD bar refills without waiting for the tick-based sync.
                ModMessages.sendToPlayer(new MonoDataSyncS2CPacket(mono.getMonoTimer(), mono.isAdicto()), (ServerPlayer) player);
            });
        }
        // The parent call applies the food effects and uses up the stack.
        return super.m_5922_(pStack, pLevel, pEntityLiving);
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        // The drink animation is used even though this is a food item.
        return UseAnim.DRINK;
    }
}
