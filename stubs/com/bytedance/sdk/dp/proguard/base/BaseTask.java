// Stand-in for the content SDK's task base class com.bytedance.sdk.dp.proguard.base.BaseTask (not
// served); the tree's tasks extend it and call none of its members.
package com.bytedance.sdk.dp.proguard.base;

public abstract class BaseTask {
}
