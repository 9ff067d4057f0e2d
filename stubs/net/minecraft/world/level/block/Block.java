// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class Block extends BlockBehaviour {
    private final StateDefinition stateDefinition = new StateDefinition(List.of(new BlockState(this)));

    public Block(Properties properties) {
        super(properties);
    }

    public StateDefinition m_49965_() {
        return stateDefinition;
    }
}
