package com.talnora.os.control;

/**
 * The SDK's manager as the pages receive it from their PageContainer.
 */
public class SdkManager {
}
