// Stand-in for AndEngine: moves an entity along a cardinal spline through its control points in order.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class CardinalSplineMoveModifier extends DurationEntityModifier {
	private final CardinalSplineMoveModifierConfig mConfig;

	public CardinalSplineMoveModifier(final float pDuration, final CardinalSplineMoveModifierConfig pConfig,
			final IEaseFunction pEaseFunction) {
		super(pDuration, pEaseFunction, null);
		this.mConfig = pConfig;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentage) {
		final int segments = this.mConfig.mXs.length - 1;
		final int segment = Math.min((int) (pPercentage * segments), segments - 1);
		final float t = pPercentage * segments - segment;
		pItem.setPosition(this.mConfig.valueAt(this.mConfig.mXs, segment, t),
				this.mConfig.valueAt(this.mConfig.mYs, segment, t));
	}

	public static class CardinalSplineMoveModifierConfig {
		private final float[] mXs;
		private final float[] mYs;
		private final float mTension;

		public CardinalSplineMoveModifierConfig(final int pControlPointCount, final float pTension) {
			this.mXs = new float[pControlPointCount];
			this.mYs = new float[pControlPointCount];
			this.mTension = pTension;
		}

		public void setControlPoint(final int pIndex, final float pX, final float pY) {
			this.mXs[pIndex] = pX;
			this.mYs[pIndex] = pY;
		}

		/** The Hermite curve from point pSegment to the next, at pT (0 to 1) of the way. */
		private float valueAt(final float[] pValues, final int pSegment, final float pT) {
			final float t2 = pT * pT;
			final float t3 = t2 * pT;
			return (2 * t3 - 3 * t2 + 1) * pValues[pSegment] + (t3 - 2 * t2 + pT) * this.tangent(pValues, pSegment)
					+ (-2 * t3 + 3 * t2) * pValues[pSegment + 1] + (t3 - t2) * this.tangent(pValues, pSegment + 1);
		}

		private float tangent(final float[] pValues, final int pIndex) {
			final float previous = pValues[Math.max(pIndex - 1, 0)];
			final float next = pValues[Math.min(pIndex + 1, pValues.length - 1)];
			return (1 - this.mTension) / 2 * (next - previous);
		}
	}
}
