package com.tools.base.sceneadsdk

/** 网页 JS 桥对象 */
class CustomWebInterface
