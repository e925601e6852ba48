package com.facebook.ui.images.abtest.newpipeline;

/* synthetic */ class NewImagePipelineExperiment$1 {
}
